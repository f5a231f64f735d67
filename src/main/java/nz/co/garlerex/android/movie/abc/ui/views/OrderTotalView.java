/*
 * A horizontal row with a label and an amount, both built in code, showing the current order's
 * total from the injected OrderState. Nothing is shown until update is called. Each call picks
 * either the plain total or the total with fees, sets the matching label, formats the cents for
 * the order's cinema through CurrencyDisplayFormatter and CinemaService, and can fade the amount
 * in.
 */
package nz.co.garlerex.android.movie.abc.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.inject.Inject;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.appservice.CinemaService;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.formatting.CurrencyDisplayFormatter;

/**
 * Shows the total of the current order at the bottom of a wizard page.
 */
public class OrderTotalView extends LinearLayout {

    private static final long FADE_IN_DURATION_MS = 200;

    @Inject
    private OrderState orderState;

    @Inject
    private CinemaService cinemaService;

    private final TextView labelView;
    private final TextView totalView;

    public OrderTotalView(Context context) {
        this(context, null);
    }

    public OrderTotalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Injected before update can run, since update reads orderState and cinemaService.
        Injection.getInjector().injectMembers(this);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        labelView = new TextView(context);
        // A zero width with weight 1 lets the label take all the space the amount leaves, which
        // pushes the amount to the right end.
        addView(labelView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        totalView = new TextView(context);
        addView(totalView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Shows the order total again.
     *
     * @param animate     fades the total in
     * @param includeFees shows the total with all fees, under a label that says so
     */
    public void update(boolean animate, boolean includeFees) {
        final long totalInCents = includeFees
                ? orderState.getOrderTotalInCentsIncludingAllFees()
                : orderState.getOrderTotalInCents();

        labelView.setText(includeFees ? R.string.order_total_including_fees_label : R.string.order_total_label);
        // A new formatter is built on every call, and the amount in cents is formatted for the
        // order's cinema id.
        totalView.setText(new CurrencyDisplayFormatter("", cinemaService)
                .formatCurrency(orderState.getCinemaId(), totalInCents));

        if (animate) {
            // The fade runs from fully transparent to opaque on the amount only, while the label
            // changes at once.
            final Animation fadeIn = new AlphaAnimation(0f, 1f);
            fadeIn.setDuration(FADE_IN_DURATION_MS);
            totalView.startAnimation(fadeIn);
        }
    }
}
