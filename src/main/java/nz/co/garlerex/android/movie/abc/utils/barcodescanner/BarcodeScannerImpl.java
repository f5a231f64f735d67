/*
 * Starts a ZXing scan for the given activity, first marking the injected Foreground as going to an
 * external app.
 */
package nz.co.garlerex.android.movie.abc.utils.barcodescanner;

import android.app.Activity;

import nz.co.garlerex.android.movie.abc.utils.Foreground;

import com.google.zxing.integration.android.IntentIntegrator;
import com.google.inject.Inject;

public class BarcodeScannerImpl implements BarcodeScanner {
    private Foreground foreground;

    @Inject
    public BarcodeScannerImpl(Foreground foreground){
        this.foreground = foreground;
    }

    @Override
    public void openBarcodeScanner(Activity activity) {
        IntentIntegrator integrator = new IntentIntegrator(activity);

        // the scan is handled by an external app
        foreground.goingToExternalApp(true);
        // The flag is set before the scan intent is launched, so it is already in place when the
        // scanning app opens.
        integrator.initiateScan();
    }
}
