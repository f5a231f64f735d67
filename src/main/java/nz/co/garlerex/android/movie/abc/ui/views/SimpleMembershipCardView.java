/*
 * A card built only in code: a frame holding one BarcodeImageView, centred, which is loaded with
 * the membership number during construction. Dimension resources give the barcode width, height
 * and QR side, and the BarcodeFormat passed in decides what kind of code is drawn. There is no
 * constructor taking an AttributeSet, so the card cannot be inflated from a layout.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.content.res.Resources;
import android.view.Gravity;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.fragments.components.booking.BarcodeImageView;

/**
 * A loyalty membership card that shows the membership number as a barcode.
 */
public class SimpleMembershipCardView extends FrameLayout {

    public SimpleMembershipCardView(Context context, String membershipNumber, BarcodeFormat barcodeFormat) {
        super(context);

        final BarcodeImageView barcodeView = new BarcodeImageView(context);
        addView(barcodeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        final Resources resources = getResources();
        barcodeView.loadBarcode(membershipNumber,
                resources.getDimension(R.dimen.membership_card_barcode_width),
                resources.getDimension(R.dimen.membership_card_barcode_height),
                resources.getDimension(R.dimen.membership_card_qr_side),
                barcodeFormat);
    }
}
