/*
 * Renders a barcode or QR code string into a bitmap off the main thread, then fades it into this
 * image view. loadBarcode picks the pixel size from the format and wraps emitBarcode in a Single
 * that runs on the io scheduler. The bitmap is then handed to applyBarcodeBitmap on the main
 * thread. Pending renders share one CompositeDisposable, created by init and cleared on detach.
 * The static binding adapter setBarcode lets layouts start a load by binding five attributes, and
 * it skips null or empty codes.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.BindingAdapter;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.single.SingleCreate;

import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BarcodeBitmapFactory;
import com.google.zxing.BarcodeFormat;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.internal.functions.Functions;
import com.google.inject.Inject;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleEmitter;

public class BarcodeImageView extends AppCompatImageView  {
    @Inject
    private AppSettings mSettings;

    /**
     * Holds every pending render subscription so detaching can cancel them; it is created in init,
     * which each constructor calls before any load can run.
     */
    private CompositeDisposable disposables;

    public BarcodeImageView(Context context) {
        super(context);
        init(context);
    }

    public BarcodeImageView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BarcodeImageView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public void init(Context context) {
        // The injector fills the @Inject fields, so this must run before they are used.
        Injection.getInjector().injectMembers(this);
        disposables = new CompositeDisposable();
    }


    public void loadBarcode(String memberBarcode, float barcodeWidth, float barcodeHeight, float qrSide, BarcodeFormat barcodeFormat) {
        int width, height;
        // QR codes are square, so qrSide gives both sides and barcodeWidth and barcodeHeight are
        // ignored; the int cast truncates, e.g. qrSide 240.7 gives a 240 x 240 bitmap.
        if (barcodeFormat == BarcodeFormat.QR_CODE) {
            width = height = (int) qrSide;
        } else {
            width = (int) barcodeWidth;
            height = (int) barcodeHeight;
        }

        // Nothing renders until subscribe; the lambda then calls emitBarcode with the captured
        // size on the io thread.
        SingleCreate<Bitmap> barcodeOnSubscribe =
                new SingleCreate<>(emitter -> emitBarcode(memberBarcode, barcodeFormat, width, height, emitter));

        // Errors are ignored, so a failed render leaves the current image untouched.
        ConsumerSingleObserver<Bitmap> barcodeObserver = new ConsumerSingleObserver<>(this::applyBarcodeBitmap, Functions.emptyConsumer());
        barcodeOnSubscribe.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(barcodeObserver);
        // Tracking the observer lets onDetachedFromWindow cancel it, so a render that finishes
        // after detach does not reach this view.
        disposables.add(barcodeObserver);
    }

    private void applyBarcodeBitmap(@NonNull Bitmap barcodeBitmap) {
        Animation fadeAnim = new AlphaAnimation(0.0f, 1.0f);
        // Fades the view in from fully transparent over 100 ms while the new bitmap replaces the
        // old one.
        fadeAnim.setDuration(100);
        this.startAnimation(fadeAnim);
        setImageBitmap(barcodeBitmap);
    }

    /**
     * Clearing cancels renders in flight but keeps the container usable, so a load issued after
     * reattaching still renders.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        disposables.clear();
    }

    @BindingAdapter({"barcode", "bcwidth" , "bcheight", "qrside", "format"})
    public static void setBarcode(final BarcodeImageView view, String memberBarcode, float barcodeWidth, float barcodeHeight, float qrSide, BarcodeFormat barcodeFormat) {
        // Binding can run before the code is available; a null or empty string starts no render
        // and keeps the current image.
        if (memberBarcode != null && !memberBarcode.isEmpty()) {
            view.loadBarcode(memberBarcode, barcodeWidth, barcodeHeight, qrSide, barcodeFormat);
        }
    }

    /**
     * Runs on the Schedulers.io() thread; a null bitmap from the factory becomes an error rather than
     * an empty success.
     */
    private void emitBarcode(String barcodeData, BarcodeFormat barcodeFormat, int width, int height, SingleEmitter<Bitmap> emitter) {
        Bitmap barcodeImage = BarcodeBitmapFactory.createBitmap(getResources(), barcodeData, barcodeFormat, width, height, 0);

        if (barcodeImage != null) {
            emitter.onSuccess(barcodeImage);
        } else {
            emitter.onError(new Exception("can not create image"));
        }
    }
}
