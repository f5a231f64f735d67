/*
 * Holds one shared client built with a coroutine scope on the main dispatcher; it is created when
 * the companion object is first loaded.
 */
package unnamed

class WebAuthenticationHolder {

    @JvmField
    val client: com.okta.webauthenticationui.b

    init {
        val dispatcher = DispatcherRegistry.dispatcher
        val scope = ScopeFactory.create(MainDispatcherHolder.dispatcher)
        client = com.okta.webauthenticationui.b(scope)
    }

    companion object {
        @JvmField
        val instance = WebAuthenticationHolder()
    }
}
