/*
 * A Consumer that passes each accepted string to one of two static IntentSanitizer methods, chosen
 * by a mode fixed at construction.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class StringSanitizerConsumer implements Consumer {
    public final int mode;

    public StringSanitizerConsumer(int mode) {
        this.mode = mode;
    }

    @Override
    public final void accept(Object o) {
        // Mode 0 selects the first call and every other mode the second; a non-String argument
        // throws ClassCastException.
        switch (mode) {
            case 0:
                IntentSanitizer.b((String) o);
                return;
            default:
                IntentSanitizer.a((String) o);
                return;
        }
    }
}
