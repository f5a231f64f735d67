/*
 * Stand-in for the device's Android keystore, which Robolectric does not have: a JCA provider named
 * "AndroidKeyStore" whose key store keeps in memory the AES keys that its key generator makes for
 * an alias (the KeyGenParameterSpec that security-crypto's MasterKeys and Okta's device token pass).
 * Installed by the host (the start and the tests) before the application is created.
 */
package host

import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

class AndroidKeyStoreStandIn : Provider(NAME, "1.0", "In-memory stand-in for the Android keystore") {

    init {
        put("KeyStore.$NAME", Store::class.java.name)
        put("KeyGenerator.AES", AesGenerator::class.java.name)
    }

    class Store : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = KEYS[alias]
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCreationDate(alias: String): Date? = if (KEYS.containsKey(alias)) Date() else null
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>?) {
            KEYS[alias] = key as SecretKey
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>?) =
                throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) {
            KEYS.remove(alias)
        }
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(KEYS.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = KEYS.containsKey(alias)
        override fun engineSize(): Int = KEYS.size
        override fun engineIsKeyEntry(alias: String): Boolean = KEYS.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Keys last only for the process: store and load do nothing, while the Android keystore
         * keeps them on the device.
         */
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    /** Makes an AES key of the spec's size and keeps it under the spec's alias. */
    class AesGenerator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var size = 256

        /**
         * The Android keystore's generator refuses to start without a KeyGenParameterSpec; here it
         * is accepted and the key is kept under no alias.
         */
        override fun engineInit(random: SecureRandom?) {}
        override fun engineInit(keysize: Int, random: SecureRandom?) {
            size = keysize
        }
        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            // android.security.keystore.KeyGenParameterSpec, read by name: it belongs to the app's sandbox
            alias = params.javaClass.getMethod("getKeystoreAlias").invoke(params) as String
            size = (params.javaClass.getMethod("getKeySize").invoke(params) as Int).takeIf { it > 0 } ?: size
        }
        override fun engineGenerateKey(): SecretKey {
            // Unlike an Android keystore key, this SunJCE key gives its bytes from getEncoded, and
            // the spec's purposes and modes go unenforced.
            val key = KeyGenerator.getInstance("AES", "SunJCE").apply { init(size) }.generateKey()
            alias?.let { KEYS[it] = key }
            return key
        }
    }

    companion object {
        const val NAME = "AndroidKeyStore"
        private val KEYS = ConcurrentHashMap<String, SecretKey>()

        fun install() {
            if (Security.getProvider(NAME) == null) {
                Security.addProvider(AndroidKeyStoreStandIn())
            }
        }
    }
}
