/*
 * Looks the key up through the injected context provider on every call, keeping no copy.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data

import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.appservice.IContextProvider

/**
 * The Base64 key that signs requests to the cinema's servers. It comes with the build, in the
 * string resource api_hmac_key; a build without one signs nothing.
 */
open class APIHashingKeyStore @Inject constructor(private val contextProvider: IContextProvider) {

    /**
     * An empty resource becomes null; open, so a subclass may supply the key another way.
     */
    open fun getHmacKey(): String? =
            contextProvider.getApplicationContext().getString(R.string.api_hmac_key).takeIf { it.isNotEmpty() }
}
