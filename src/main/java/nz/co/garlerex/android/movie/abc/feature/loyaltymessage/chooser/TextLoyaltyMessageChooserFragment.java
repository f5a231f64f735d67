/*
 * Free-text reply screen that adds a response_text field to the base layout and passes its
 * contents as the response. A text watcher enables reply only while the field is non-empty. Back
 * presses dismiss the soft keyboard and are left unconsumed, so the host still handles navigation.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser;

import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SimpleTextWatcher;
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils;

public class TextLoyaltyMessageChooserFragment extends BaseMessageChooserFragment {

    public static final String TAG = TextLoyaltyMessageChooserFragment.class.getSimpleName();

    private EditText mResponseText;

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        View view = super.onCreateView(pInflater, pContainer, pSavedInstanceState);
        mResponseText = (EditText) view.findViewById(R.id.response_text);
        mResponseText.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                // Runs after each edit, so clearing the field disables reply again; a single space
                // counts as text and enables it.
                setReplyButtonEnabled(s.toString().length() > 0);
            }
        });
        return view;
    }

    @Override
    public boolean onBackPressed() {

        // Cancels the keyboard if shown. Does not consume this event
        KeyboardUtils.hideKeyboard(this);
        // Returning false means the back press still reaches the host's normal handling.
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loyalty_message_chooser_text;
    }

    @Override
    public int getLayoutTitleId() {
        return R.id.fragment_loyalty_message_chooser_text_message_title;
    }

    @Override
    public int getLayoutDateId() {
        return R.id.fragment_loyalty_message_chooser_text_message_date_received;
    }

    @Override
    public String getResponseText() {
        // Sent as entered, with no trimming, so leading or trailing spaces stay part of the
        // answer.
        return mResponseText.getText().toString();
    }
}
