/*
 * A customer-details form with first name, last name, email and phone fields that mirrors each
 * edit into the shared OrderState. init injects dependencies, inflates the binding, fills the
 * fields from OrderState or a stored loyalty member, and only then attaches text and focus
 * listeners. Every watched edit calls stateChanged. That method runs a silent FormValidator pass
 * over the annotated fields and reports the result to the CompletionStateChangedListener; validate
 * runs the same pass but shows errors. When a phone region code is set, the phone number is kept
 * unformatted in OrderState but shown formatted after focus loss or Done. Failed validations are
 * supplied through setFailedValidations, and focusFirstErrorField uses them to move focus.
 */
package nz.co.garlerex.android.movie.abc.ui.fragments.components;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.Custom;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.comparators.ErrorViewComparator;
import nz.co.garlerex.android.movie.abc.databinding.FragmentComponentCustomerDetailsBinding;
import nz.co.garlerex.android.movie.abc.dataprovider.data.OrderState;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.EmailField;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LocationSettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.LoyaltySettings;
import nz.co.garlerex.android.movie.abc.dataprovider.settings.TicketingSettings;
import nz.co.garlerex.android.movie.abc.db.loyalty.LoyaltyMemberStorage;
import nz.co.garlerex.android.movie.abc.dependencyinjection.Injection;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.loyalty.signup.SimpleTextWatcher;
import nz.co.garlerex.android.movie.abc.ui.elements.SilentValidationCallback;
import nz.co.garlerex.android.movie.abc.ui.elements.SimpleTextViewErrorCallback;
import nz.co.garlerex.android.movie.abc.utils.KeyboardUtils;
import nz.co.garlerex.android.movie.abc.utils.PhoneNoUtils;
import nz.co.garlerex.android.movie.abc.validation.EmailFieldValidator;
import nz.co.garlerex.android.movie.abc.validation.PhoneNumberValidator;

import com.google.inject.Inject;
import unnamed.LoyaltyMember;
import unnamed.StringChecks;

public class CustomerDetailsView extends RelativeLayout implements CustomerDetailsErrorPresenterCallbacks
{
    @Inject private BusInterface          mBus;
    @Inject private LocationSettings      locationSettings;
    @Inject private OrderState            orderState;
    @Inject private LoyaltySettings       loyaltySettings;
    @Inject private LoyaltyMemberStorage  loyaltyMemberStorage;
    @Inject private TicketingSettings     ticketingSettings;

    /**
     * FormValidator.validate reads these annotations from this view's fields; messageId supplies
     * the error text for each rule.
     */
    @NotEmpty( messageId = R.string.customer_details_validation_error_first_name_empty, order = 1 )
    EditText mFirstNameField;

    @NotEmpty( messageId = R.string.customer_details_validation_error_last_name_empty, order = 2 )
    EditText mLastNameField;

    @Custom(
            value = EmailFieldValidator.class,
            messageId = R.string.customer_details_validation_error_email_empty, order = 3
    )
    AutoCompleteTextView mEmailField;

    /**
     * The phone field carries two rules: not empty (order 4) and the custom phone validator (order
     * 6).
     */
    @Custom(
            value = PhoneNumberValidator.class,
            messageId = R.string.customer_details_validation_error_phone_invalid, order = 6
    )
    @NotEmpty( messageId = R.string.customer_details_validation_error_phone_empty, order = 4)
    EditText mPhoneField;

    ViewGroup mFormContainer;

    /**
     * Holds the last result of allFieldsAreEmpty; it starts as true because nothing has been
     * entered yet.
     */
    private boolean mAllFieldsEmptyOld = true;

    private CompletionStateChangedListener mStateChangeListener;

    /**
     * Null until setFailedValidations is called; only focusFirstErrorField reads it.
     */
    private List<FormValidator.ValidationFail> mFailedValidations;

    public CustomerDetailsView( final Context context )
    {
        super( context );
        init();
    }

    public CustomerDetailsView( final Context context, final AttributeSet attrs )
    {
        super( context, attrs );
        init();
    }

    public CustomerDetailsView( final Context context, final AttributeSet attrs, final int defStyleAttr )
    {
        super( context, attrs, defStyleAttr );
        init();
    }

    /**
     * Checks OrderState, not the views, and is true only when all four values are null or empty.
     */
    private boolean allFieldsAreEmpty()
    {
        final String firstName = orderState.getCustomerFirstName();
        final String lastName = orderState.getCustomerLastName();
        final String email = orderState.getCustomerEmail();
        final String phone = orderState.getCustomerPhoneNumber();
        return StringChecks.isNullOrEmpty( firstName ) && StringChecks.isNullOrEmpty( lastName ) && StringChecks.isNullOrEmpty( email ) && StringChecks.isNullOrEmpty( phone ) ;
    }

    /**
     * Updates the stored flag only when the empty state actually changes.
     */
    private void broadcastCustomerDetailsEmpty()
    {
        final boolean allFieldsAreEmpty = allFieldsAreEmpty();
        if( allFieldsAreEmpty != mAllFieldsEmptyOld )
        {
            mAllFieldsEmptyOld = allFieldsAreEmpty;
        }
    }

    /**
     * setText here fires the phone text watcher, which strips the formatting again before storing.
     * So OrderState keeps the unformatted number while the field shows the formatted one.
     */
    private void formatPhoneNo(EditText phoneField)
    {
        final String countryCode = locationSettings.phoneRegionCode();
        final String formattedPhoneNo = PhoneNoUtils.getFormattedPhoneNumber(phoneField.getText().toString(), countryCode);
        phoneField.setText(formattedPhoneNo);
    }

    private void init()
    {
        // Injection must come first, because populateFields and the visibility checks below read
        // the injected settings.
        Injection.getInjector().injectMembers( this );
        FragmentComponentCustomerDetailsBinding binding =
                FragmentComponentCustomerDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true );

        mFormContainer = binding.customerDetailsFormContainer;
        mFirstNameField = binding.fragmentComponentCustomerDetailsFirstNameEdit;
        mLastNameField = binding.fragmentComponentCustomerDetailsLastNameEdit;
        mEmailField = binding.fragmentComponentCustomerDetailsEmailEdit;
        mPhoneField = binding.fragmentComponentCustomerDetailsPhoneEdit;

        // Runs before any watcher is attached, so these initial setText calls do not write back to
        // OrderState or trigger stateChanged.
        populateFields();

        mFirstNameField.addTextChangedListener( new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged( final Editable s )
            {
                orderState.setCustomerFirstName( s.toString() );
                stateChanged( mFirstNameField );
            }
        } );

        mFirstNameField.setOnFocusChangeListener( new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange( final View v, final boolean hasFocus )
            {
                // On losing focus, the cursor goes back to position 0.
                if ( !hasFocus )
                {
                    mFirstNameField.setSelection( 0 );
                }
            }
        } );

        mLastNameField.addTextChangedListener( new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged( final Editable s )
            {
                orderState.setCustomerLastName( s.toString() );
                stateChanged( mLastNameField );
            }
        } );

        mLastNameField.setOnFocusChangeListener( new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange( final View v, final boolean hasFocus )
            {
                if ( !hasFocus )
                {
                    mLastNameField.setSelection( 0 );
                }
            }
        } );

        // With email DISABLED, no watcher is attached, so email edits are never copied to
        // OrderState.
        if ( ticketingSettings.getEmailFieldRequired() != EmailField.DISABLED )
        {
            mEmailField.addTextChangedListener( new SimpleTextWatcher()
            {
                @Override
                public void afterTextChanged( final Editable s )
                {
                    orderState.setCustomerEmail( s.toString() );
                    stateChanged( mEmailField );
                }
            } );
        }

        mPhoneField.setOnFocusChangeListener( new OnFocusChangeListener()
        {
            @Override
            public void onFocusChange( final View v, final boolean hasFocus )
            {
                // Formats only when a region code is configured; without one, the number stays as
                // typed.
                if(!hasFocus && !StringChecks.isNullOrEmpty(locationSettings.phoneRegionCode()))
                {
                    formatPhoneNo( (EditText) v );
                }
            }
        } );

        mPhoneField.addTextChangedListener( new SimpleTextWatcher()
        {
            @Override
            public void afterTextChanged( final Editable s )
            {
                // With a region code, the stored number has its formatting stripped; without one,
                // it is stored exactly as typed.
                String phoneNo = s.toString();
                final String countryCode = locationSettings.phoneRegionCode();
                if(!StringChecks.isNullOrEmpty(countryCode))
                {
                    phoneNo = PhoneNoUtils.stripPhoneNumberFormatting(phoneNo, countryCode);
                }
                orderState.setCustomerPhoneNumber( phoneNo );
                stateChanged( mPhoneField );
            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count )
            {
                // A count of 0 means the change inserted no characters, as with a deletion. If
                // what remains is "+" or "+" followed by the region's calling code, the field and
                // stored number are cleared. For example, region "NZ" gives calling code 64, so
                // deleting down to "+64" empties the field.
                final String countryCode = locationSettings.phoneRegionCode();

                if(!StringChecks.isNullOrEmpty(countryCode))
                {
                    final PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
                    // Clear the field when only +CountryCode or + is left
                    if (count == 0 && (s.toString().equals("+" + phoneNumberUtil.getCountryCodeForRegion(countryCode)) || s.toString().equals("+")))
                    {
                        mPhoneField.setText("");
                        orderState.setCustomerPhoneNumber("");
                        stateChanged( mPhoneField );
                    }
                }
            }
        } );

        mPhoneField.setOnEditorActionListener( new TextView.OnEditorActionListener()
        {
            @Override
            public boolean onEditorAction( final TextView v, final int actionId, final KeyEvent event )
            {
                // Formats on the Enter key or IME Done. Returning false leaves the event
                // unconsumed, so default editor handling still runs.
                if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId ==  EditorInfo.IME_ACTION_DONE)
                {
                    formatPhoneNo((EditText) v);
                }
                return false;
            }
        } );

        mFirstNameField.setTag( 0 );
        mLastNameField.setTag( 1 );
        mEmailField.setTag( 2 );
        mPhoneField.setTag( 3 );

        // Only visibility changes here; the phone watchers stay attached.
        if (ticketingSettings.isCustomerPhoneUsed())
        {
            mPhoneField.setVisibility(VISIBLE);
        }
        else
        {
            mPhoneField.setVisibility(GONE);
        }

        if( ticketingSettings.getEmailFieldRequired() != EmailField.DISABLED)
        {
            mEmailField.setVisibility(VISIBLE);
        }
        else
        {
            mEmailField.setVisibility(GONE);
        }
    }

    private void stateChanged( @Nullable final View view )
    {
        if ( mStateChangeListener != null )
        {
            mStateChangeListener.onCompletionStateChanged( isCompleted( view, false ) );
        }

        broadcastCustomerDetailsEmpty();
    }

    /**
     * Focuses the first field that failed validation. Does nothing until failed validations have been set.
     */
    public void focusFirstErrorField()
    {
        // Returns early when no failures have been set or the list is empty.
        if ( mFailedValidations == null || mFailedValidations.isEmpty() ) return;

        final List<View> failedViews = new ArrayList<View>();

        for ( FormValidator.ValidationFail fail : mFailedValidations )
        {
            failedViews.add( fail.view );
        }

        // Sorting is only needed with more than one failure; afterwards the first view gets focus
        // and its cursor moves to the end of its text.
        if ( failedViews.size() > 1 )
        {
            Collections.sort( failedViews, new ErrorViewComparator() );
        }

        final View firstFailedView = failedViews.get( 0 );

        firstFailedView.requestFocus();
        if ( firstFailedView instanceof EditText )
        {
            final EditText editText = (EditText) firstFailedView;
            editText.setSelection( editText.getText().length() );
        }
    }

    public boolean isCompleted()
    {
        return isCompleted( null, false );
    }

    public void phoneFieldClearFocus()
    {
        if (mPhoneField != null && mPhoneField.hasFocus())
            mPhoneField.clearFocus();
    }

    public void populateFields()
    {
        String firstName = orderState.getCustomerFirstName();
        String lastName = orderState.getCustomerLastName();
        String email = orderState.getCustomerEmail();
        String phoneNo = orderState.getCustomerPhoneNumber();

        LoyaltyMember loyaltyMember = null;

        if( loyaltySettings.getLoyaltyEnabled() && loyaltySettings.getUseLoyaltyForCustomerDetails() )
        {
            loyaltyMember = loyaltyMemberStorage.getLoyaltyMember();
        }

        if( loyaltyMember != null && !orderState.isCustomerPopulatedThroughLoyalty() )
        {
            firstName = loyaltyMember.getFirstName();
            lastName = loyaltyMember.getLastName();
            email = loyaltyMember.getEmail();
            if( StringChecks.isNullOrEmpty( loyaltyMember.getMobilePhone() ) )
            {
                phoneNo = loyaltyMember.getHomePhone();
            }
            else
            {
                phoneNo = loyaltyMember.getMobilePhone();
            }
            orderState.setCustomerPopulatedThroughLoyalty( true );

            orderState.setCustomerFirstName( firstName );
            orderState.setCustomerLastName( lastName );
            orderState.setCustomerEmail( email );
            orderState.setCustomerPhoneNumber( phoneNo );
        }

        // Only empty fields are filled, so text already in a field is kept. After init has
        // attached the watchers, each setText here also updates OrderState and calls stateChanged.
        if( StringChecks.isNullOrEmpty(mFirstNameField.getText().toString() ) )
        mFirstNameField.setText( firstName );

        if( StringChecks.isNullOrEmpty(mLastNameField.getText().toString() ) )
        mLastNameField.setText( lastName );

        if( StringChecks.isNullOrEmpty(mEmailField.getText().toString() ) )
        mEmailField.setText( email );

        if( StringChecks.isNullOrEmpty(mPhoneField.getText().toString() ) )
        mPhoneField.setText( phoneNo );
    }

    public void setCompletionStateChangedListener( CompletionStateChangedListener stateChangedListener )
    {
        mStateChangeListener = stateChangedListener;
        stateChanged( null );
    }

    @Override public void setFailedValidations( final List<FormValidator.ValidationFail> failedValidations )
    {
        mFailedValidations = failedValidations;
    }

    public void setInitialFocus(Context context)
    {
        mFirstNameField.requestFocus();

        if (mFirstNameField.getText().toString().matches(""))
        {
            KeyboardUtils.showKeyboard(mFirstNameField);
        }
    }

    public boolean validate()
    {
        return isCompleted( null, true );
    }

    private boolean isCompleted( final View view, boolean showError )
    {
        if ( mFirstNameField == null || mLastNameField == null
                || (ticketingSettings.getEmailFieldRequired() == EmailField.REQUIRED && mEmailField == null)
                || (ticketingSettings.isCustomerPhoneUsed() && mPhoneField == null)
                )
        {
            return false;
        }

        return FormValidator.validate(getContext(), this, showError
                                                          ? new SimpleTextViewErrorCallback( view, this )
                                                          : new SilentValidationCallback() );
    }

    /**
     * Receives the result of each completeness check made by stateChanged.
     */
    public interface CompletionStateChangedListener
    {
        void onCompletionStateChanged( boolean completed );
    }
}
