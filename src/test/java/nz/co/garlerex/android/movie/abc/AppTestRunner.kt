/*
 * Extends Robolectric's runner in two steps per test: getSandbox discards every cached sandbox
 * when a new test method arrives, forcing a fresh class loader, and beforeTest installs
 * AndroidKeyStoreStandIn and switches on content provider installation before Robolectric prepares
 * the test.
 */
package nz.co.garlerex.android.movie.abc

import host.AndroidKeyStoreStandIn
import java.lang.reflect.Method
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.SandboxManager
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's host, doing what Android does before the application is created: it
 * installs the content providers of the manifest (the androidx.startup initializers) and has the
 * device's keystore; and it starts each test in a new process.
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {

    /**
     * Android starts the app in a new process each time; here each test gets a new sandbox (its
     * own class loader), so that nothing an earlier test's application left in static state (the
     * app's injector, androidx.startup's and the process lifecycle's singletons, Okta's defaults)
     * carries over.
     */
    override fun getSandbox(method: FrameworkMethod): AndroidSandbox {
        // Comparing with the last method lets repeated calls for one test reuse its sandbox; only
        // a change of method clears the cache.
        if (method != lastMethod) {
            // The manager and its map are private, so reflection reaches them; a renamed field
            // makes this throw.
            val manager = RobolectricTestRunner::class.java.getDeclaredField("sandboxManager").apply { isAccessible = true }.get(this)
            (SandboxManager::class.java.getDeclaredField("sandboxesByKey").apply { isAccessible = true }.get(manager) as MutableMap<*, *>).clear()
            lastMethod = method
        }
        return super.getSandbox(method)
    }

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        AndroidKeyStoreStandIn.install()
        val environment = (sandbox as AndroidSandbox).testEnvironment
        // The setter is looked up by name at runtime and must run before super.beforeTest prepares
        // the application.
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
                .invoke(environment, true)
        super.beforeTest(sandbox, method, bootstrappedMethod)
    }

    /**
     * The companion is static, so lastMethod is shared by every runner instance in the JVM.
     */
    private companion object {
        /** The test whose sandbox was made last. */
        var lastMethod: FrameworkMethod? = null
    }
}
