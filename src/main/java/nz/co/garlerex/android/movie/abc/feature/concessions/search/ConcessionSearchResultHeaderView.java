/*
 * A LinearLayout that hosts the data-bound layout for one search-result header and shows whatever
 * header model it is given.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import android.annotation.TargetApi;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.os.Build;

import nz.co.garlerex.android.movie.abc.databinding.ConcessionSearchResultHeaderViewBinding;

public class ConcessionSearchResultHeaderView extends LinearLayout {

    ConcessionSearchResultHeaderViewBinding binding;

    /**
     * Every constructor ends in initView, so the binding exists however the view is built; this
     * one uses the four-argument form that also takes a default style resource.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public ConcessionSearchResultHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr, final int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.initView();
    }

    public ConcessionSearchResultHeaderView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.initView();
    }

    public ConcessionSearchResultHeaderView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public ConcessionSearchResultHeaderView(Context context) {
        super(context);
        this.initView();
    }

    private void initView() {
        // Attaches the inflated layout as a child of this view.
        this.binding = ConcessionSearchResultHeaderViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void populateModel(ConcessionSearchResultHeaderModel model) {
        // Replaces the bound model; the adapter calls this each time it binds a header.
        this.binding.setModel(model);
    }
}
