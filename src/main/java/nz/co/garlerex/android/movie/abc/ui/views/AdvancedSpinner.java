package nz.co.garlerex.android.movie.abc.ui.views;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.res.ResourcesCompat;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.ui.services.ErrorPresenterProvider;
import nz.co.garlerex.android.movie.abc.ui.services.IErrorPresenter;

/**
 * A spinner that has the following characteristics:<br/>
 * <ol>
 * <li> It has hint text when nothing is selected</li>
 * <li> It has an error message that can be displayed</li>
 * <li> It's multi-select capable</li>
 * </ol>
 * <p>
 * AdvancedSpinner combines Android's {@link android.widget.Spinner} component with an AlertDialog with the spinner value being synchronised
 * with what's selected in the AlertDialog.
 */
public class AdvancedSpinner extends AppCompatSpinner implements DialogInterface.OnClickListener, DialogInterface.OnMultiChoiceClickListener {
    /**
     * Proxy rows: 0 holds the hint, 1 holds the joined multi-select text, and real adapter item n
     * sits at n + EXTRA_ITEMS.
     */
    private static final int PLACEHOLDER_ITEM_INDEX = 0;
    private static final int SELECTED_ITEM_INDEX = 1;
    private static final int EXTRA_ITEMS = 2;

    /**
     * Holds only the selection flags; they are rebuilt into display text on restore.
     */
    public static class SavedState extends BaseSavedState {
        public static final Creator<SavedState> CREATOR = new Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(final Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(final int size) {
                return new SavedState[size];
            }
        };
        boolean[] selectedItems;

        private SavedState(final Parcel in) {
            super(in);
            selectedItems = in.createBooleanArray();
        }

        public SavedState(final Parcelable superState) {
            super(superState);
        }

        @Override
        public void writeToParcel(final Parcel out, final int i) {
            super.writeToParcel(out, i);
            out.writeBooleanArray(selectedItems);
        }
    }

    private AlertDialog mDialog;
    private CharSequence mErrorMessage;

    /**
     * The actual adapter set in the dialog
     */
    private SpinnerAdapter mActualAdapter;
    private LayoutInflater mInflater;

    /**
     * The hint of the advanced spinner
     */
    private String mHint;

    /**
     * The array of items that are selected if in multi select mode
     */
    private boolean[] mSelection = null;

    private boolean mMultiSelect;

    private String mDisplayText = null;
    private ErrorPresenterProvider mErrorPresenterProvider = ErrorPresenterProvider.INSTANCE;
    private OnDismissListener dismissListener;
    private Boolean showDisabledColor = false;

    public AdvancedSpinner(final Context context) {
        super(context);
    }

    public AdvancedSpinner(final Context context, final int mode) {
        super(context, mode);
    }

    public AdvancedSpinner(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        extractAttributes(context, attrs, 0);
    }

    public AdvancedSpinner(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        extractAttributes(context, attrs, defStyle);
    }

    public AdvancedSpinner(final Context context, final AttributeSet attrs, final int defStyle, final int mode) {
        super(context, attrs, defStyle, mode);
        extractAttributes(context, attrs, defStyle);
    }

    /**
     * Clears the selection of the adapter placing it into the hint mode
     */
    public void clearSelection() {
        // mSelection is only cleared in multi-select mode; single-select callers reset it
        // themselves after this call.
        if (mMultiSelect) {
            for (int i = 0; i < mSelection.length; i++) {
                mSelection[i] = false;
            }
        }
        // Calls super so that the proxy position is set directly, without going through any
        // override.
        super.setSelection(PLACEHOLDER_ITEM_INDEX);
    }

    public SpinnerAdapter getActualAdapter() {
        return mActualAdapter;
    }

    public IErrorPresenter getErrorPresenter() {
        return mErrorPresenterProvider.getErrorPresenter();
    }

    public String getHint() {
        return mHint;
    }

    /**
     * Gets a list of integer values that are the selected indexes of the items
     */
    public List<Integer> getSelectedIndicies() {
        // Loops over the current adapter count, so mSelection must have at least that many
        // entries, or this throws.
        List<Integer> newSelection = new LinkedList<Integer>();
        for (int i = 0; i < mActualAdapter.getCount(); i++) {
            if (mSelection[i]) {
                newSelection.add(i);
            }
        }

        return newSelection;
    }

    @Override
    public Object getSelectedItem() {
        Object result = null;
        // A negative actual position means row 0 or 1 is shown, so no single adapter item is
        // selected.
        if (getActualSelectedItemPosition() >= 0) {
            result = mActualAdapter.getItem(getActualSelectedItemPosition());
        } else if (mMultiSelect && super.getSelectedItemPosition() == SELECTED_ITEM_INDEX) {
            result = getSelectedItems();
        }

        return result;
    }

    @Override
    public long getSelectedItemId() {
        // Returns 0, not INVALID_ROW_ID, when the hint or multi-select row is shown.
        long result = 0;
        if (getActualSelectedItemPosition() >= 0) {
            result = mActualAdapter.getItemId(getActualSelectedItemPosition());
        }

        return result;
    }

    /**
     * Returns a list of all the selected items in field order of the adapter
     *
     * @return items that have been selected in field index order
     */
    public <T> List<T> getSelectedItems() {
        List<T> newSelection = new LinkedList<>();
        for (int i = 0; i < mActualAdapter.getCount(); i++) {
            if (mSelection[i]) {
                newSelection.add((T) mActualAdapter.getItem(i));
            }
        }

        return newSelection;
    }

    /**
     * This may or may not return the view the data is set in. It will always return something so never
     * assume it's the one being shown. We are using a combination of the AlertDialog showing selectable choices
     * and this spinner as a display.
     */
    @Override
    public View getSelectedView() {
        return super.getSelectedView();
    }

    /**
     * This method is invoked when the user picks a value in the backing single choice dialog
     *
     * @param dialog The dialog that received the click.
     * @param which  The position of the item that was clicked
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // In single-select mode clearSelection does not touch mSelection, so earlier flags are
        // reset here before the new one is set.
        clearSelection();
        Arrays.fill(mSelection, false);
        // Guards against a position beyond the array; for example, an array of 3 ignores which =
        // 3.
        if (mSelection.length > which) {
            mSelection[which] = true;
            setError(null);
            // Dialog index 0 maps to proxy row 2, the first real item.
            super.setSelection(which + EXTRA_ITEMS);
            if (mDialog != null) {
                mDialog.dismiss();
            }
        }
    }

    /**
     * This method is invoked when the user selects a value in the backing spinner dialog
     *
     * @param dialog     The dialog that received the click.
     * @param which      The position of the item that was clicked
     * @param isSelected True if the item was selected.
     */
    @Override
    public void onClick(final DialogInterface dialog, final int which, final boolean isSelected) {
        // No bounds check: which comes from the dialog, whose items follow mActualAdapter, which
        // mSelection was sized from.
        mSelection[which] = isSelected;
        setError(null);

        updateSelectionDisplay();
    }

    private boolean errorDrawableContainsPoint(final float x, final float y) {
        final View selectedView = getSelectedView();
        if (selectedView == null) {
            return false;
        }

        TextView textView = (TextView) selectedView.findViewById(android.R.id.text1);
        // Index 2 of getCompoundDrawables is the right-hand drawable, where setError places the
        // indicator.
        Drawable errorDrawable = textView.getCompoundDrawables()[2];
        if (errorDrawable == null) {
            return false;
        }

        // The hit area runs from the start of the right compound padding to the view's right and
        // bottom edges, in the text view's coordinates.
        final int errorLeft = textView.getWidth() - textView.getCompoundPaddingRight() - textView.getPaddingLeft();
        final int errorTop = textView.getCompoundPaddingTop() - textView.getPaddingTop();
        final int errorRight = textView.getRight();
        final int errorBottom = textView.getBottom();

        final Rect errorRect = new Rect(errorLeft, errorTop, errorRight, errorBottom);

        return errorRect.contains((int) x, (int) y);
    }

    /**
     * This method is being called when a dialog is dismissed.
     */
    private void handleDialogDismissed(DialogInterface dialog) {
        // Clearing the reference makes onClick skip dismissing a dialog that has already gone.
        this.mDialog = null;
        if (this.dismissListener != null) {
            this.dismissListener.onDismiss(dialog);
        }
    }

    private void extractAttributes(final Context context, final AttributeSet attrs, final int def) {
        final TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AdvancedSpinner, def, 0);
        try {
            // Styleable indexes: 1 is the multi-select flag and 0 is the hint; they must match the
            // order in R.styleable.AdvancedSpinner.
            setMultiSelect(a.getBoolean(1, false));
            setHint(a.getString(0));
        } finally {
            a.recycle();
        }
    }

    /**
     * Gets the actual selected item position from the backing dialog
     */
    private int getActualSelectedItemPosition() {
        // Proxy position 2 maps to 0; the hint row (0) and display row (1) give -2 and -1.
        return super.getSelectedItemPosition() - EXTRA_ITEMS;
    }

    /**
     * This setups the view to display in the spinner when the value is set.
     */
    private void setupView(final View selectedView, final int selectedItemPosition) {
        // getSelectedView may return null before layout.
        if (selectedView == null) {
            return;
        }
        final TextView text1 = (TextView) selectedView.findViewById(android.R.id.text1);
        final TextView text2 = (TextView) selectedView.findViewById(android.R.id.text2);

        // remove the padding of the label views
        text1.setPadding(0, 0, 0, 0);
        text2.setPadding(0, 0, 0, 0);

        switch (selectedItemPosition) {
            case PLACEHOLDER_ITEM_INDEX:
                text1.setText(mHint);
                text1.setVisibility(View.VISIBLE);
                text2.setVisibility(View.GONE);
                break;
            case SELECTED_ITEM_INDEX:
                // this is for multi select and the return of the spinner having a value.
                if (mMultiSelect && mDisplayText.length() > 0) {
                    text2.setText(mDisplayText);
                    text2.setVisibility(View.VISIBLE);
                    text1.setVisibility(View.GONE);
                } else {
                    text1.setText(mHint);
                    text1.setVisibility(View.VISIBLE);
                    text2.setVisibility(View.GONE);
                }
                break;
            default:
                // Uses the proxy adapter, so the position is a proxy position.
                text2.setText(getAdapter().getItem(selectedItemPosition).toString());
                text2.setVisibility(View.VISIBLE);
                text1.setVisibility(View.GONE);
        }

        // Only applies the grey italic style; setting the flag back to false does not restore the
        // colours.
        if (showDisabledColor) {
            text2.setTextColor(getResources().getColor(R.color.medium_old));
            text2.setTypeface(null, Typeface.ITALIC);
            text1.setTextColor(getResources().getColor(R.color.medium_old));
            text1.setTypeface(null, Typeface.ITALIC);
        }
    }

    /**
     * If appropriate populates the display text from the selected values and changes the view to display
     * that text.<br/>
     * If there are no selected values then the text is removed and thus the hint is viewed.
     */
    private void updateSelectionDisplay() {
        mDisplayText = buildSelectedItemString();
        // An empty string means nothing is selected, so the hint row is shown instead.
        if (mDisplayText.length() > 0) {
            super.setSelection(SELECTED_ITEM_INDEX);
            setupView(getSelectedView(), SELECTED_ITEM_INDEX);
        } else {
            super.setSelection(PLACEHOLDER_ITEM_INDEX);
            setupView(getSelectedView(), PLACEHOLDER_ITEM_INDEX);
        }
    }

    private SpinnerAdapter createProxyAdapter() {
        // Runs again each time an adapter is set, so mSelection is re-sized to the new adapter and
        // earlier selections are lost.
        mInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mSelection = new boolean[mActualAdapter.getCount()];
        final SpinnerAdapter actualAdapter = mActualAdapter;
        // mSelection follows the size of the wrapped adapter while it is the one set.
        actualAdapter.registerDataSetObserver(new DataSetObserver() {
            @Override
            public void onChanged() {
                if (mActualAdapter == actualAdapter) {
                    mSelection = Arrays.copyOf(mSelection, actualAdapter.getCount());
                }
            }
        });

        SpinnerAdapter proxyAdapter = new SpinnerAdapter() {

            // The observers are passed on to the wrapped adapter, so its changes reach the
            // spinner.
            @Override
            public void registerDataSetObserver(final DataSetObserver observer) {
                actualAdapter.registerDataSetObserver(observer);
            }

            @Override
            public void unregisterDataSetObserver(final DataSetObserver observer) {
                actualAdapter.unregisterDataSetObserver(observer);
            }

            @Override
            public int getCount() {
                // we have two extra items in the spinner that represent the "hint"
                // and the selected value.
                return mActualAdapter.getCount() + EXTRA_ITEMS;
            }

            @SuppressWarnings("unchecked")
            @Override
            public Object getItem(final int position) {
                // Rows 0 and 1 have no backing item.
                if (position <= 1) {
                    return null;
                }

                return mActualAdapter.getItem(position - EXTRA_ITEMS);
            }

            @Override
            public long getItemId(final int position) {
                long result = 0;

                if (position > 1) {
                    result = mActualAdapter.getItemId(position - EXTRA_ITEMS);
                }
                return result;
            }

            // the placeholder and the selected value rows get their own view types
            @Override
            public int getItemViewType(final int position) {
                switch (position) {
                    case PLACEHOLDER_ITEM_INDEX:
                        return 1;
                    case SELECTED_ITEM_INDEX:
                        return 2;
                    default:
                        // we don't care
                }
                return 0;
            }

            @Override
            public int getViewTypeCount() {
                // Only one view type is declared although getItemViewType returns 0 to 2; the
                // returned types must stay below this count for view recycling.
                return 1;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public boolean isEmpty() {
                // Never empty, because of the two extra rows, even when the wrapped adapter has no
                // items.
                return false;
            }

            @Override
            public View getDropDownView(final int position, View convertView, final ViewGroup parent) {
                // we don't really care about the view type. we're always displaying
                // the values as single choice lists.
                final View view = mInflater.inflate(android.R.layout.simple_list_item_single_choice, parent, false);
                final CheckedTextView textView = (CheckedTextView) view;
                if (position > 1) {
                    textView.setText(getItem(position).toString());
                } else {
                    // the placeholder and selected value rows are hidden in the drop down
                    view.setVisibility(View.GONE);
                    textView.setCheckMarkDrawable(null);
                    // Height zero along with GONE hides the row fully inside the drop-down list.
                    final ViewGroup.LayoutParams params = view.getLayoutParams();
                    params.height = 0;
                    view.setLayoutParams(params);
                }

                return view;
            }

            @Override
            public View getView(final int position, View view, final ViewGroup parent) {
                if (view == null) {
                    view = mInflater.inflate(R.layout.spinner_item_with_label, parent, false);
                }

                // setupView uses the proxy position to choose hint, joined text or item text.
                setupView(view, position);

                return view;
            }
        };

        return proxyAdapter;
    }

    @Override
    public void onRestoreInstanceState(final Parcelable state) {
        if (!(state instanceof SavedState)) {
            super.onRestoreInstanceState(state);
            return;
        }

        final SavedState ss = (SavedState) state;
        super.onRestoreInstanceState(ss.getSuperState());

        // The restored array came from the old adapter; an adapter set later replaces it.
        mSelection = ss.selectedItems;
        // mDisplayText is rebuilt here but the view is not refreshed until the next
        // updateSelectionDisplay.
        mDisplayText = buildSelectedItemString();
    }

    @Override
    public Parcelable onSaveInstanceState() {
        final Parcelable superState = super.onSaveInstanceState();
        final SavedState ss = new SavedState(superState);
        // Saves the live array rather than a copy.
        ss.selectedItems = mSelection;
        return ss;
    }

    /**
     * This intercepts the Touch event so we can launch the error display
     */
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        if (mErrorMessage == null) {
            return super.onTouchEvent(event);
        } else {
            // we're displaying an error.
            // we need to see if the coordinates are inside the compound drawable....
            if (getSelectedItemPosition() == PLACEHOLDER_ITEM_INDEX) {
                if (errorDrawableContainsPoint(event.getX(), event.getY())) {
                    // Shown on down/move, not on up; the whole gesture is consumed so the dialog
                    // does not open.
                    if (event.getAction() != MotionEvent.ACTION_UP) {
                        // display the error
                        getErrorPresenter().showError(mErrorMessage);
                    }

                    // we need to consume this event.
                    return true;
                } else {
                    return super.onTouchEvent(event);
                }
            } else {
                return super.onTouchEvent(event);
            }
        }
    }

    @Override
    public boolean performClick() {
        // show the backing dialog.
        final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getPrompt());
        final CharSequence[] items = new CharSequence[mActualAdapter.getCount()];
        for (int i = 0; i < mActualAdapter.getCount(); i++) {
            Object object = mActualAdapter.getItem(i);
            if (object != null) {
                items[i] = object.toString();
            } else {
                // Null items are listed as empty strings so the dialog rows stay aligned with
                // adapter positions.
                items[i] = "";
            }
        }
        if (mMultiSelect) {
            // The dialog writes its checks into mSelection directly, as well as through the
            // callback.
            builder.setMultiChoiceItems(items, mSelection, this);
        } else {
            // A negative actual position makes the dialog open with nothing checked.
            builder.setSingleChoiceItems(items, getActualSelectedItemPosition(), this);
        }

        mDialog = builder.show();
        // The listener is set after show(), so a dismiss that happens during show() would not
        // reach it.
        mDialog.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                handleDialogDismissed(dialog);
            }
        });

        return true;
    }

    public void setDismissListener(OnDismissListener listener) {
        this.dismissListener = listener;
    }

    /**
     * Convenience method for {@link AdvancedSpinner#setError(CharSequence, Drawable)}
     * passing in null for the drawable.
     */
    public void setError(final CharSequence error) {
        setError(error, null);
    }

    /**
     * Sets the hint to be displayed to the user when no value is selected.
     */
    public void setHint(final String hint) {
        // Only refreshes the display when the value actually changes, with null counted as a
        // value.
        if (hint != null && !hint.equals(mHint) || (hint == null && mHint != null)) {
            mHint = hint;
            updateSelectionDisplay();
        }
    }

    /**
     * Sets the mode of this control to multiselect or single select.
     *
     * @param isMultiSelect true for multi select; otherwise false.
     */
    public void setMultiSelect(final boolean isMultiSelect) {
        if (mMultiSelect != isMultiSelect) {
            mMultiSelect = isMultiSelect;
        }
    }

    /**
     * If this control is in multi select mode these items will be selected.
     * <p>If the control is not in multi select mode then this will throw an exception</p>
     *
     * @param items the items to select in this spinner
     * @throws IllegalStateException if the controls is not in multi select mode
     */
    public <T> void setSelectedItems(List<T> items) {
        if (!mMultiSelect) {
            throw new IllegalStateException("Setting of items when not in multi select mode is not allowed");
        }

        // A null item in the adapter throws here; items in the list are compared with equals.
        for (int i = 0; i < mActualAdapter.getCount(); i++) {
            mSelection[i] = false;
            Object spinnerItem = mActualAdapter.getItem(i);

            // Look at the incoming list of items, is this item in that list?
            for (T item : items) {
                if (spinnerItem.equals(item)) {
                    mSelection[i] = true;
                    break;
                }
            }
        }

        updateSelectionDisplay();
    }

    public void showDisabledColor(Boolean enabled) {
        this.showDisabledColor = enabled;
    }

    /**
     * Sets the adapter to underlying adapter.
     * <p>We provide a hint for this spinner so we need to capture and proxy this spinner's adapter</p>.
     */
    @Override
    public void setAdapter(SpinnerAdapter adapter) {
        mActualAdapter = adapter;
        if (mActualAdapter != null) {
            // The spinner itself only ever sees the proxy; readers use mActualAdapter for real
            // items.
            super.setAdapter(createProxyAdapter());
            clearSelection();
        } else {
            super.setAdapter(null);
        }
    }

    /**
     * Sets the error drawable and the error text message.
     *
     * @param error    The error message we generally display as a popup indicating
     *                 the issue to the user
     * @param drawable The drawable to display as a hint there is an issue. If you pass in null the default
     *                 error indicator is used.
     */
    public void setError(final CharSequence error, final Drawable drawable) {
        mErrorMessage = error;
        Drawable errorDrawable = drawable;
        // A null error always removes the indicator, even if a drawable is passed in.
        if (error == null) {
            errorDrawable = null;
        } else if (drawable == null) {
            // fall back to the default error indicator
            errorDrawable = ResourcesCompat.getDrawable(getResources(), R.drawable.indicator_input_error, null);
            // setCompoundDrawables needs bounds set, or the drawable does not show.
            errorDrawable.setBounds(0, 0, errorDrawable.getIntrinsicWidth(), errorDrawable.getIntrinsicHeight());
        }

        // this gives us whatever is being displayed at the time which may be the hint or a selected
        // item. It may not be one of the current views we are interested in. They are lazy loaded and may not
        // be resolved or shown at this instance.
        final View selectedView = getSelectedView();
        if (selectedView == null) {
            return;
        }

        final TextView textView = (TextView) selectedView.findViewById(android.R.id.text1);
        // The indicator is only attached while the hint is shown; otherwise the error is stored
        // but not drawn.
        if (getSelectedItemPosition() == PLACEHOLDER_ITEM_INDEX) {
            // we're displaying the hint.
            textView.setCompoundDrawables(null, null, errorDrawable, null);
        }
    }

    private String buildSelectedItemString() {
        final StringBuilder builder = new StringBuilder();

        if (mActualAdapter != null) {
            for (int i = 0; i < mActualAdapter.getCount(); i++) {
                // mSelection must match the adapter size; after restoring with a different adapter
                // this can go out of bounds.
                if (mSelection[i]) {
                    if (builder.length() > 0) {
                        builder.append(", ");
                    }

                    builder.append(mActualAdapter.getItem(i).toString());
                }
            }
        }

        return builder.toString();
    }
}
