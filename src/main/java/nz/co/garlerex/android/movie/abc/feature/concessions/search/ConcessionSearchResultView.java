/*
 * Inflates its data-binding layout in both constructors, so the binding exists before
 * populateModel can be called. populateModel then hands the row model and the tap listener to that
 * binding.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.search;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import nz.co.garlerex.android.movie.abc.databinding.ConcessionSearchResultViewBinding;

/**
 * Row of a concession search result, shown through data binding.
 */
public class ConcessionSearchResultView extends LinearLayout {

    ConcessionSearchResultViewBinding binding;

    public ConcessionSearchResultView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        this.initView();
    }

    public ConcessionSearchResultView(Context context) {
        super(context);
        this.initView();
    }

    private void initView() {
        // Passing true attaches the inflated layout to this view as its child, so no addView is
        // needed.
        this.binding = ConcessionSearchResultViewBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void populateModel(ConcessionSearchResultModel model, ConcessionSearchResultClickListener listener) {
        this.binding.setModel(model);
        this.binding.setListener(listener);
    }
}
