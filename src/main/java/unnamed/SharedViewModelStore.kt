/*
 * Provides one process-wide ViewModelStore through SHARED; the internal constructor keeps other
 * modules from creating more.
 */
package unnamed

import androidx.lifecycle.ViewModelStore

class SharedViewModelStore internal constructor() : ViewModelStore() {
    companion object {
        val SHARED = SharedViewModelStore()
    }
}
