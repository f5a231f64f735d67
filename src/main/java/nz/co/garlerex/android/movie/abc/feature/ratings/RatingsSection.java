/*
 * A compound view that inflates a title, a star rating bar and a comment box into itself and hands
 * callers small wrappers to set text, hints, visibility, length limits, score, tint and listeners.
 * All three constructors run init, so every instance has the child views whichever way it is
 * inflated. The comment box is set up to keep touch gestures from its parent, so it can scroll
 * inside a scrolling container.
 */
package nz.co.garlerex.android.movie.abc.feature.ratings;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import nz.co.garlerex.android.movie.abc.databinding.RatingsSectionBinding;
import nz.co.garlerex.android.movie.abc.ui.views.ActionEditText;
import nz.co.garlerex.android.movie.abc.ui.views.ViewUtils;

public class RatingsSection extends LinearLayout {

    TextView mTitle;
    RatingBar mScore;
    ActionEditText mComments;

    public RatingsSection(Context context) {
        super(context);
        init();
    }

    public RatingsSection(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingsSection(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Passing true attaches the inflated children straight to this layout.
        RatingsSectionBinding binder = RatingsSectionBinding.inflate(LayoutInflater.from(getContext()), this, true);
        mTitle = binder.ratingsSectionTitle;
        mScore = binder.ratingsSectionScore;
        mComments = binder.ratingsSectionComments;

        // Asking the parent not to intercept lets the comment box scroll its own text inside a
        // scrolling parent. Returning false leaves the event for the edit text's normal handling.
        mComments.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
                return false;
            }
        });
    }

    public void addTextChangedListener(TextWatcher watcher) {
        mComments.addTextChangedListener(watcher);
    }

    public String getCommentText() {
        return mComments.getText().toString();
    }

    public void setCommentsHint(String hint) {
        mComments.setHint(hint);
    }

    public void setCommentsText(String text) {
        mComments.setText(text);
    }

    public void setCommentsVisibility(int visibility) {
        mComments.setVisibility(visibility);
    }

    /**
     * Replaces every existing input filter with a single length filter; with 1000, typed or pasted
     * text stops at 1000 characters.
     */
    public void setMaxCommentLength(int length) {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new InputFilter.LengthFilter(length);
        mComments.setFilters(filters);
    }

    public void setOnRatingBarChangeListener(RatingBar.OnRatingBarChangeListener onRatingChange) {
        mScore.setOnRatingBarChangeListener(onRatingChange);
    }

    /**
     * The bar takes a float, so only whole-star scores can be set through this method.
     */
    public void setScore(int value) {
        mScore.setRating(value);
    }

    public void setScoreTint(@ColorInt int incompleteColour, @ColorInt int completeColour) {
        // The progress drawable must be a LayerDrawable with at least three layers, or the cast or
        // getDrawable call fails. Layer 0 is the empty-star background and layer 2 the filled
        // progress; layer 1 keeps its tint.
        final LayerDrawable starDrawables = (LayerDrawable) mScore.getProgressDrawable();
        Drawable starDrawableIncomplete = starDrawables.getDrawable(0);
        ViewUtils.tintDrawable(starDrawableIncomplete, incompleteColour);
        Drawable starDrawableComplete = starDrawables.getDrawable(2);
        ViewUtils.tintDrawable(starDrawableComplete, completeColour);
    }

    /**
     * The title shares the score's visibility, so hiding the score hides the section heading as
     * well.
     */
    public void setScoreVisibility(int visibility) {
        mScore.setVisibility(visibility);
        mTitle.setVisibility(visibility);
    }

    public void setTitleText(String text) {
        mTitle.setText(text);
    }
}
