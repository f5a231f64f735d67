/*
 * This is a one-method contract that implementations fill with their own scanner, and callers pass
 * only the activity.
 */
package nz.co.garlerex.android.movie.abc.utils.barcodescanner;

import android.app.Activity;

/**
 * Opens the scanner for a barcode from the given activity; the result comes back to it.
 */
public interface BarcodeScanner {
    void openBarcodeScanner(Activity activity);
}
