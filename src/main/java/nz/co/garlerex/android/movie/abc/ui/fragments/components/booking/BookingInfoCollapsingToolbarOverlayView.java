/*
 * Fills the overlay in a booking screen's collapsing toolbar with a barcode of the booking, its
 * reference text, and the session time and date. As the app bar collapses, it fades and hides
 * parts of the overlay. setupView is the entry point: it renders the barcode off the main thread,
 * fills the time and date labels, and stores the size listener that onSizeChanged and
 * onDetachedFromWindow report to. onOffsetChanged drives alpha and visibility from the collapse
 * fraction. The refunded banner, the start-my-order popup and the payment success animation are
 * inflated lazily, from stubs or into the barcode container.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components.booking;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.eftimoff.androipathview.PathView;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.internal.observers.ConsumerSingleObserver;
import io.reactivex.internal.operators.completable.CompletableCreate;
import io.reactivex.internal.operators.single.SingleCreate;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.VistaApplication;
import nz.co.garlerex.android.movie.abc.appservice.IDateFormatProvider;
import nz.co.garlerex.android.movie.abc.databinding.BookingInfoCollapsingToolbarOverlayLayoutBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.AppSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.feature.application.NavigationController;
import nz.co.garlerex.android.movie.abc.models.Booking;
import nz.co.garlerex.android.movie.abc.models.Session;
import nz.co.garlerex.android.movie.abc.ui.utils.TextViewUtils;
import nz.co.garlerex.android.movie.abc.ui.views.ICollapsingToolbarOverlayView;
import nz.co.garlerex.android.movie.abc.utils.TickAnimationPaymentSuccessfulUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.BarcodeBitmapFactory;
import com.google.zxing.BarcodeFormat;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import org.joda.time.DateTime;
import io.reactivex.internal.functions.Functions;
import com.google.inject.Inject;
import timber.log.Timber;
import unnamed.PaymentSuccessAction;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.SingleEmitter;
import unnamed.StringChecks;

public class BookingInfoCollapsingToolbarOverlayView extends LinearLayout implements ICollapsingToolbarOverlayView {
    /**
     * Collapse fractions are negative because the app bar offset runs from 0 when expanded down to
     * minus the total scroll range; the barcode hides at 60% collapsed and the detail rows at 80%.
     */
    private static final float HIDE_BARCODE_THRESHOLD = -0.6f;
    private static final float HIDE_SUBTEXT_THRESHOLD = -0.8f;
    private BookingInfoCollapsingToolbarOverlayLayoutBinding binding;
    private ImageView barcodeImage;
    private TextView bookingReferenceLabel;
    private TextView sessionTimeLabel;
    private TextView sessionDateLabel;
    private FrameLayout barcodeContainer;
    private LinearLayout innerDetailContentContainer;

    private ViewGroup containerBarcodeContainer;
    private ViewGroup sessionTimeContainer;
    private ViewGroup sessionDateContainer;

    @Inject
    private AppSettings mSettings;
    @Inject
    private NavigationController navigationController;
    @Inject
    private TicketingSettings ticketingSettings;
    @Inject
    private VistaApplication vistaApplication;
    @Inject
    private IDateFormatProvider dateFormatProvider;

    /**
     * Context used to inflate the payment success layout and read its tick size.
     */
    private AppCompatActivity fragmentActivity;

    private CompositeDisposable disposables;

    /**
     * Last offset seen by onOffsetChanged; it starts at 0, so a first callback with offset 0 is
     * skipped and the alpha is not touched.
     */
    private int previousVerticalOffset;

    private IOnSizeChangedListener onSizeChangedListener;

    private View mPaymentSuccessContainer;

    /**
     * Container that receives the payment success layout; showPaymentSuccessAnimation sets it to
     * barcodeContainer before anything is inflated.
     */
    private ViewGroup parent;

    public BookingInfoCollapsingToolbarOverlayView(Context context) {
        super(context);
        // The cast throws ClassCastException unless the context is an AppCompatActivity, and the
        // same holds for every constructor.
        init((AppCompatActivity) context);
    }

    public BookingInfoCollapsingToolbarOverlayView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init((AppCompatActivity) context);
    }

    public BookingInfoCollapsingToolbarOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init((AppCompatActivity) context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public BookingInfoCollapsingToolbarOverlayView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init((AppCompatActivity) context);
    }

    private void init(AppCompatActivity activity) {
        fragmentActivity = activity;

        Injection.getInjector().injectMembers(this);

        // Inflates the layout as children of this LinearLayout; the cached view fields below come
        // from the binding and exist only after this line.
        binding = BookingInfoCollapsingToolbarOverlayLayoutBinding.inflate(LayoutInflater.from(getContext()), this, true);
        barcodeImage = binding.fragmentComponentBookingInfoBookingBarcodeImage;
        containerBarcodeContainer = binding.fragmentComponentBookingInfoBarcodeContainer;
        bookingReferenceLabel = binding.fragmentComponentBookingInfoBookingReferenceLabel;
        sessionTimeLabel = binding.bookingInfoCollapsingToolbarSessionTime;
        sessionDateLabel = binding.bookingInfoCollapsingToolbarDate;
        sessionTimeContainer = binding.bookingInfoCollapsingToolbarContainerSessionTime;
        sessionDateContainer = binding.bookingInfoCollapsingToolbarContainerSessionDate;
        innerDetailContentContainer = binding.bookingInfoCollapsingToolbarContainerRoot;
        barcodeContainer = binding.fragmentComponentBookingInfoBarcodeContainerParent;

        disposables = new CompositeDisposable();

        Timber.d("Initializing Overlay view: %s", this);
    }

    private void emitBarcode(Booking booking,  BarcodeFormat barcodeFormat, int width, int height, SingleEmitter<Bitmap> emitter) {
        // Runs on the io thread with the size chosen in setupBarcodeAndBookingReference; a null
        // bitmap becomes an error that the observer only logs.
        Bitmap barcodeImage = BarcodeBitmapFactory.createBitmap(getResources(), booking.barcode, barcodeFormat, width, height, 0);

        if (barcodeImage != null) {
            emitter.onSuccess(barcodeImage);
        } else {
            emitter.onError(new Exception("can not create image"));
        }
    }

    private void applyBarcodeBitmap(@NonNull Bitmap barcodeBitmap) {
        // Cross-fades from a white layer to the barcode over the platform short animation time, so
        // the area shows white while the barcode appears.
        Drawable[] layers = new Drawable[2];
        layers[0] = new ColorDrawable(getResources().getColor(android.R.color.white));
        layers[1] = new BitmapDrawable(getResources(), barcodeBitmap);
        TransitionDrawable transitionDrawable = new TransitionDrawable(layers);
        transitionDrawable.setCrossFadeEnabled(true);
        transitionDrawable.startTransition(getResources().getInteger(android.R.integer.config_shortAnimTime));

        barcodeImage.setImageDrawable(transitionDrawable);
        requestLayout();
    }

    private void openBarcodeScreen(Booking booking, View view) {
        // For refunded bookings the barcode stays visible, but tapping it opens nothing.
        if (booking.hasBeenRefunded) {
            return;
        }

        // The full-screen barcode uses the same settings format as the inline image.
        BarcodeFormat barcodeFormat = mSettings.getBookingBarcodeFormat();

        navigationController.showMemberBarcode(booking.barcode, barcodeFormat);
    }

    private void animatePaymentSuccessInternal(ViewTreeObserver viewTreeObserver, BookingInfoCollapsingToolbarOverlayView selfView, CompletableEmitter emitter) {

        // Inflation is deferred to the next global layout callback instead of running when the
        // Completable is subscribed.
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Only needed for the first layout pass
                selfView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                LayoutInflater inflater = LayoutInflater.from(fragmentActivity);
                // Attaches the success layout to parent, so it only lands in barcodeContainer
                // after showPaymentSuccessAnimation has set parent.
                inflater.inflate( R.layout.view_payment_success_animation,  parent, true);

                // The lookup starts from this overlay, which finds the view because
                // barcodeContainer lies inside it.
                mPaymentSuccessContainer = findViewById(R.id.payment_success_animation_layout);

                PathView tickAnimationView = mPaymentSuccessContainer.findViewById(R.id.payment_success_tick_animation);
                TextView messageAnimationView = mPaymentSuccessContainer.findViewById(R.id.payment_success_message);
                // One dimension gives both the width and the height, so the tick area is square.
                int size = (int) (fragmentActivity.getResources().getDimension(R.dimen.tick_view_size));

                // Nothing in this method completes the emitter; the Completable ends only through
                // what PaymentSuccessAction does with it.
                new TickAnimationPaymentSuccessfulUtils().animateView(tickAnimationView,messageAnimationView, (LinearLayout) mPaymentSuccessContainer, size, size, true, new PaymentSuccessAction(emitter));
            }
        });
    }

    /**
     * The tree observer and parent are captured now, but inflation waits until the returned
     * Completable is subscribed and then for the next layout pass.
     */
    public Completable showPaymentSuccessAnimation() {
        ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();
        parent = barcodeContainer;

        return new CompletableCreate(emitter -> animatePaymentSuccessInternal(viewTreeObserver, this, emitter));
    }

    private static void applyRefundedBackground(ViewStub viewStub, View inflated) {
        // mutate gives this view its own drawable state, so the alpha of 153 out of 255 does not
        // carry over to other users of the same background resource.
        Drawable drawable = inflated.getBackground();
        if (drawable != null) {
            drawable = drawable.mutate();
            drawable.setAlpha(153); // 60%
            inflated.setBackground(drawable);
        }
    }

    public void showRefundedPop() {
        // The inflated check makes repeat calls do nothing; the listener must be set before
        // inflate so it runs for this inflation.
        if (!binding.refundedStub.isInflated()) {
            binding.refundedStub.setOnInflateListener((viewStub, inflated) -> {
                applyRefundedBackground(viewStub, inflated);
            });
            binding.refundedStub.getViewStub().inflate();
        }
    }

    public void showStartMyOrderPopup(IBookingInfoStartMyOrderViewModel startMyOrderViewModel) {
        // The view model is bound before inflating so the popup's bindings see it; once inflated,
        // later calls with another model are ignored.
        if (!binding.startMyOrderStub.isInflated()) {
            binding.setStartMyOrderViewModel(startMyOrderViewModel);
            ViewStub startMyOrderViewStub = binding.startMyOrderStub.getViewStub();
            startMyOrderViewStub.inflate();
        }
    }

    private void setupBarcodeAndBookingReference(Booking booking) {
        // This one check decides both whether a barcode is rendered and whether the reference
        // label is filled.
        boolean barcodeExists = !StringChecks.isEmpty(booking.barcode);

        if (barcodeExists) {
            int width, height;
            BarcodeFormat barcodeFormat = mSettings.getBookingBarcodeFormat();
            // QR codes use a square side from dimens. Linear formats span the screen width minus
            // the container's horizontal margins and padding, and are a quarter of the screen
            // width tall. For example, 1080 px wide with 16 + 16 margins and 8 + 8 padding gives
            // 1032 x 270.
            if (barcodeFormat == BarcodeFormat.QR_CODE) {
                width = height = (int)getResources().getDimension(R.dimen.booking_detail_qrcode_height);
            } else {
                int barcodeMarginLeft = ((LinearLayout.LayoutParams) containerBarcodeContainer.getLayoutParams()).leftMargin;
                int barcodeMarginRight = ((LinearLayout.LayoutParams) containerBarcodeContainer.getLayoutParams()).rightMargin;
                int barcodePaddingLeft = containerBarcodeContainer.getPaddingLeft();
                int barcodePaddingRight = containerBarcodeContainer.getPaddingRight();

                width = vistaApplication.getDisplayMetrics().widthPixels - (barcodeMarginLeft + barcodeMarginRight + barcodePaddingLeft + barcodePaddingRight);
                height = vistaApplication.getDisplayMetrics().widthPixels / 4;
            }

            // The image view is sized to the bitmap plus its own padding, so its content area
            // matches the bitmap's pixel size.
            barcodeImage.getLayoutParams().width = width + barcodeImage.getPaddingLeft() + barcodeImage.getPaddingRight();
            barcodeImage.getLayoutParams().height = height + barcodeImage.getPaddingTop() + barcodeImage.getPaddingBottom();
            barcodeImage.requestLayout();

            SingleCreate<Bitmap> barcodeOnSubscribe =
                    new SingleCreate<>(emitter -> emitBarcode(booking, barcodeFormat, width, height, emitter));

            // Errors are only logged, and the image keeps whatever it showed before.
            ConsumerSingleObserver<Bitmap> barcodeObserver = new ConsumerSingleObserver<>(this::applyBarcodeBitmap, throwable -> Timber.e(throwable, "Unable to create barcode image"));
            barcodeOnSubscribe.subscribeOn(Schedulers.io())
                              .observeOn(AndroidSchedulers.mainThread())
                              .subscribe(barcodeObserver);
            // Tracked so onDetachedFromWindow can dispose a render that is still pending.
            disposables.add(barcodeObserver);

            barcodeImage.setOnClickListener(v -> this.openBarcodeScreen(booking, v));

            containerBarcodeContainer.setVisibility(View.VISIBLE);
        } else {
            // Without a barcode only the image is hidden; containerBarcodeContainer keeps the
            // visibility the layout gave it.
            barcodeImage.setVisibility(GONE);
        }

        if (barcodeExists) {
            // The reference label shows the barcode string itself.
            TextViewUtils.setTextAndVisibility(bookingReferenceLabel, booking.barcode);
            containerBarcodeContainer.setVisibility(View.VISIBLE);
        }
    }

    private void setupTimes(Booking booking) {
        // Only the first session is used, and whether it has tickets decides where the times come
        // from.
        List<Session> sessions = booking.sessions;
        Session firstValidwithListing = null;
        if (sessions != null && !sessions.isEmpty()) {
            firstValidwithListing = booking.sessions.get(0);
        }

        DateTime bookingTime = null;
        DateTime bookingEndTime = null;
        String filmTitle = null;

        boolean showtimePresent = false;
        // A first session with tickets gives start, end and title. Otherwise delivery info gives
        // the title and start time, but showtimePresent stays false, so that time feeds only the
        // date label.
        if (firstValidwithListing != null && (firstValidwithListing.getTickets() != null && !firstValidwithListing.getTickets().isEmpty())) {
            bookingTime = firstValidwithListing.getShowtime();
            bookingEndTime = firstValidwithListing.getEndTime();
            // A missing film gives an empty title, which still passes the non-null check below.
            filmTitle = firstValidwithListing.getFilm() != null ? firstValidwithListing.getFilm().getTitle() : "";
            showtimePresent = true;
        } else if (booking.deliveryInfo != null) {
            filmTitle = booking.deliveryInfo.getFilmTitle();
            bookingTime = booking.deliveryInfo.getShowtime();
            showtimePresent = false;
        }

        // Builds either "start - end" or just "start" when the session has no end time.
        if (bookingTime != null && filmTitle != null && showtimePresent) {
            StringBuilder sb = new StringBuilder("");
            sb.append(dateFormatProvider.shortTime(bookingTime));
            if (bookingEndTime != null) {
                sb.append(" - ");
                sb.append(dateFormatProvider.shortTime(bookingEndTime));
            }

            // With two matching markers the first is dropped, e.g. "7:00 PM - 9:30 PM" becomes
            // "7:00 - 9:30 PM"; a mixed "11:00 AM - 1:00 PM" keeps both.
            String timeText = trimAMorPMout(sb.toString(), " AM");
            timeText = trimAMorPMout(timeText, " PM");
            sessionTimeLabel.setText(timeText);

            sessionTimeContainer.setVisibility(View.VISIBLE);
        } else {
            sessionTimeContainer.setVisibility(View.GONE);
        }

        // With neither a session time nor a delivery time, the booking's creation time fills the
        // date label instead.
        if (bookingTime == null) {
            bookingTime = booking.creationTime;
            sessionDateLabel.setText(dateFormatProvider.EEEE_comma_d_MMMM(bookingTime));
        } else {
            sessionDateLabel.setText(dateFormatProvider.EEEE_comma_d_MMMM(bookingTime));
        }
        sessionDateContainer.setVisibility(View.VISIBLE);
    }

    // When the marker appears twice (start and end of a range), drop the first one
    private String trimAMorPMout(String time, String amPM){
        // The marker is a regex for counting and is quoted for replacing; " AM" and " PM" contain
        // no regex metacharacters, so both treat it the same way.
        Pattern pat = Pattern.compile(amPM);
        Matcher mat= pat.matcher(time);
        int count = 0;
        while (mat.find()) {
            count++;
        }
        // A count of one, or more than two, leaves the text unchanged.
        if(count==2) {
            time = time.replaceFirst(Pattern.quote(amPM), "");
        }
        return time;
    }

    @Override
    public int getCollapsingToolbarOffset() {
        // Returns the last offset stored by onOffsetChanged, or 0 before any change.
        return previousVerticalOffset;
    }

    @Override
    public int getDetailContentContainerHeight() {
        return innerDetailContentContainer.getHeight();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // dispose cancels pending barcode renders, and a disposed CompositeDisposable also
        // disposes anything added to it afterwards.
        disposables.dispose();

        if (onSizeChangedListener != null) {
            // Reports a reset size (MATCH_PARENT width, WRAP_CONTENT height, zero old sizes), then
            // drops the listener so it hears this only once.
            onSizeChangedListener.onSizeChanged(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 0, 0);

            onSizeChangedListener = null;
        }
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (previousVerticalOffset != verticalOffset) {
            previousVerticalOffset = verticalOffset;
            // The fraction runs from 0 when expanded to -1 when fully collapsed, and alpha is 0.9
            // when expanded. For example, offset -300 of a 500 range gives -0.6, so alpha is 1 -
            // 0.6 - 0.1 = 0.3, and the barcode hides because -0.6 <= -0.6.
            float scrolledAmount = (float) verticalOffset / appBarLayout.getTotalScrollRange();
            float fadeOutBase = 0.1f;
            barcodeContainer.setAlpha(1.0f + scrolledAmount - fadeOutBase);
            if (scrolledAmount <= HIDE_BARCODE_THRESHOLD) {
                containerBarcodeContainer.setVisibility(View.INVISIBLE);
            } else {
                containerBarcodeContainer.setVisibility(View.VISIBLE);
            }

            if (scrolledAmount <= HIDE_SUBTEXT_THRESHOLD) {
                innerDetailContentContainer.setVisibility(View.INVISIBLE);
            } else {
                innerDetailContentContainer.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        if (onSizeChangedListener != null) {
            // The listener gets the barcode container's measured height instead of h, before the
            // superclass handles the change.
            onSizeChangedListener.onSizeChanged(w, barcodeContainer.getMeasuredHeight(), oldw, oldh);
        }
        super.onSizeChanged(w, h, oldw, oldh);
    }

    public void setBarcodeClickable(boolean clickable) {
        if (barcodeImage != null) {
            // setupBarcodeAndBookingReference sets a click listener, which makes the image
            // clickable again, so call this after setupView to keep it disabled.
            barcodeImage.setClickable(clickable);
        }
    }

    public void setupView(Booking booking, IOnSizeChangedListener listener) {
        // Each call starts a new barcode render and adds it to disposables; renders from earlier
        // calls are not cancelled.
        setupBarcodeAndBookingReference(booking);
        setupTimes(booking);
        onSizeChangedListener = listener;
    }
}
