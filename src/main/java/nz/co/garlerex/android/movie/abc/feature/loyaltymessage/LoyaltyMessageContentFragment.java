/*
 * Shows the loyalty messages held by LoyaltyMessageController as a list, with unread messages in
 * bold and each row dated relative to now. onCreateView requests the orientation from settings,
 * initialises the controller and inflates the layout. onViewCreated fills the list and then
 * registers this fragment with the controller. onDestroyView unregisters it and disposes the
 * controller. Tapping a row passes that message and the activity to the controller's response
 * chooser.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltymessage;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.databinding.FragmentLoyaltyMessageBinding;
import nz.co.garlerex.android.movie.abc.eventbus.BusInterface;
import nz.co.garlerex.android.movie.abc.feature.actionbar.ActionBarUtilsKt;
import nz.co.garlerex.android.movie.abc.ui.fragments.content.VistaContentFragment;
import nz.co.garlerex.android.movie.abc.ui.utils.RotationManager;

import org.joda.time.DateTime;
import com.google.inject.Inject;
import unnamed.LoyaltyMessage;

public class LoyaltyMessageContentFragment extends VistaContentFragment {

    @Inject
    private BusInterface mBus;

    @Inject
    private LoyaltyMessageController mController;

    @Inject
    private RotationManager mRotationManager;

    private FragmentLoyaltyMessageBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRotationManager.setRequestedOrientationFromSettings(getActivity());

        // Pairs with dispose in onDestroyView, so each created view gets one init and one dispose.
        mController.init();

        binding = FragmentLoyaltyMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the link set in onViewCreated before the controller is disposed.
        mController.clearLoyaltyMessageContentFragment();
        mController.dispose();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        // Fails here with NullPointerException if the fragment is detached, instead of failing
        // later at the cast.
        Objects.requireNonNull(activity);
        ActionBarUtilsKt.setupActionBar((AppCompatActivity) activity, binding.actionBar.toolbar);
        binding.actionBar.toolbar.setTitle(R.string.loyalty_details_notifications);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getView() is already non-null here, because onCreateView has returned the inflated root.
        refreshMessageList();
        mController.setLoyaltyMessageContentFragment(this);
    }

    /**
     * Builds a new adapter on every call, so each call replaces the whole list. It relies on
     * getView() being non-null, which holds only while the view exists.
     */
    public void refreshMessageList() {

        LoyaltyMessage[] messages = mController.getMessages();
        // A null array becomes an empty one, so the adapter has no rows and the list shows its
        // empty view.
        if (messages == null) {
            messages = new LoyaltyMessage[0];
        }

        // Resource id 0 is passed because getView is overridden and inflates its own row layout.
        final ArrayAdapter<LoyaltyMessage> adapter = new ArrayAdapter<LoyaltyMessage>(getActivity(), 0, messages) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View rowView = convertView;
                // Reuses a recycled row when one is given and inflates a new one only otherwise.
                if (rowView == null) {
                    rowView = LayoutInflater.from(getContext()).inflate(R.layout.listitem_loyalty_message, parent, false);
                }

                setTitleTextAndDate(rowView, getItem(position));

                return rowView;
            }
        };

        ListView listView = (ListView) getView().findViewById(android.R.id.list);
        View emptyView = getView().findViewById(R.id.loyalty_messages_empty_view);
        listView.setEmptyView(emptyView);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Looks the message up by position in this adapter, the same array the rows were
                // drawn from.
                mController.showResponseChooser(adapter.getItem(position), getActivity());
            }
        });
    }

    private void setTitleTextAndDate(View view, LoyaltyMessage message) {
        final TextView listItemLoyaltyMessageText = (TextView) view.findViewById(R.id.listitem_loyalty_message_text);
        listItemLoyaltyMessageText.setText(message.MessageText);

        final TextView listItemLoyaltyMessageTitle = (TextView) view.findViewById(R.id.listitem_loyalty_message_title);
        listItemLoyaltyMessageTitle.setText(message.MessageSubject);

        final TextView listItemLoyaltyMessageDateReceived = (TextView) view.findViewById(R.id.listitem_loyalty_message_date_received);

        DateTime MessageCreationDate = message.MessageCreationDate;
        if (MessageCreationDate != null) {
            // DAY_IN_MILLIS sets whole days as the smallest unit, so a message created three days
            // ago shows as "3 days ago" and one from earlier today as "Today".
            listItemLoyaltyMessageDateReceived.setText(
                    DateUtils.getRelativeTimeSpanString(
                            MessageCreationDate.getMillis(),
                            DateTime.now().getMillis(),
                            DateUtils.DAY_IN_MILLIS,
                            0));
        }

        // A null read date means unread, so all three views turn bold. The else branch sets them
        // back to normal, which a recycled row that was bold needs.
        if (message.MessageReadDate == null) {
            listItemLoyaltyMessageTitle.setTypeface(null, Typeface.BOLD);
            listItemLoyaltyMessageText.setTypeface(null, Typeface.BOLD);
            listItemLoyaltyMessageDateReceived.setTypeface(null, Typeface.BOLD);
        }
        else {
            listItemLoyaltyMessageTitle.setTypeface(null, Typeface.NORMAL);
            listItemLoyaltyMessageText.setTypeface(null, Typeface.NORMAL);
            listItemLoyaltyMessageDateReceived.setTypeface(null, Typeface.NORMAL);
        }
    }
}
