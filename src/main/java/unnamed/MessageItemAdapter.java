/*
 * Binds each message-centre list row. It shows the sent date, a title drawn bold while the message
 * is unread, the selection checkbox, and a list icon loaded through the shared image loader. It
 * rebuilds the row's accessibility description and custom action on every bind. It highlights the
 * row whose id matches the host's current message id. Selection is read from the selectedIds list
 * passed in at construction, so the host changes that list and rebinds for a new state to show.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.format.DateFormat;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import com.urbanairship.UAirship;
import com.urbanairship.json.JsonValue;
import com.urbanairship.messagecenter.MessageItemView;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public final class MessageItemAdapter extends BaseMessageAdapter {

    public final MessageListHost state;

    public final List<String> selectedIds;

    public MessageItemAdapter(MessageListHost messageCenterState, Context context, int textViewResourceId, ArrayList<String> selectedIds) {
        super(context, textViewResourceId);
        this.state = messageCenterState;
        this.selectedIds = selectedIds;
    }

    @Override
    public void bindView(int position, @NonNull View view, @NonNull ConcessionItem2 message) {
        // Rows that are not a MessageItemView are left untouched.
        if (view instanceof MessageItemView) {
            MessageItemView messageItemView = (MessageItemView) view;
            // A new listener is attached on every bind so it carries this bind's position and
            // message, since a recycled view is rebound to other rows.
            messageItemView.setSelectionListener(new BookingItemClickListener(this, position, message, 0));

            int placeholder = state.placeholderResId;
            String messageId = message.messageId;
            // Selection is a linear lookup of the message id in the shared list. This one flag
            // drives the checkbox, the spoken description and the select/unselect action label.
            boolean isSelected = selectedIds.contains(messageId);
            TextView dateView = messageItemView.c;
            // The visible date uses the device's short date format, while the description below
            // uses the long format.
            String formattedDate = DateFormat.getDateFormat(messageItemView.getContext()).format(new Date(message.sentDateMillis));
            dateView.setText(formattedDate);

            // Read titles are set as plain text, so a recycled row that was bold for an unread
            // message loses the bold.
            if (!message.unread) {
                TextView titleView = messageItemView.b;
                String title = message.title;
                titleView.setText(title);
            } else {
                // Unread titles get a StyleSpan with style 1 (Typeface.BOLD) over the whole title,
                // from 0 to its length.
                SpannableString boldTitle = new SpannableString(message.title);
                StyleSpan boldSpan = new StyleSpan(1);
                int start = 0;
                int end = boldTitle.length();
                boldTitle.setSpan(boldSpan, start, end, 0);
                CharSequence titleText = (CharSequence) boldTitle;
                TextView.BufferType bufferType = TextView.BufferType.SPANNABLE;
                messageItemView.b.setText(titleText, bufferType);
            }

            CompoundButton checkBox = messageItemView.e;
            // The checkbox view may be null, so it is only updated when present.
            if (checkBox != null) {
                checkBox.setChecked(isSelected);
            }

            if (messageItemView.d != null) {
                // The icon url is read from the message's raw JSON at icons.list_icon. When icons
                // is not a JSON object, the request is built with a null url and the placeholder
                // resource.
                JsonValue icons = message.rawJson.m().opt("icons");
                String url = null;
                if (icons.a instanceof JsonMap) {
                    String listUrl = icons.m().opt("list_icon").i();
                    url = listUrl;
                }

                ImageRequest.Builder requestBuilder = new ImageRequest.Builder(url);
                requestBuilder.placeholder = placeholder;
                ImageRequest request = new ImageRequest(requestBuilder);
                MessageImageLoader imageLoader = UAirship.j().c();
                Context viewContext = messageItemView.getContext();
                ImageView iconView = messageItemView.d;
                imageLoader.load(viewContext, iconView, request);
            }

            View itemView = messageItemView.a;
            boolean selected = isSelected;
            Context context = messageItemView.getContext();
            // The description is built in a fixed order: selected text, unread text, then the
            // title-and-date string. For example, a selected unread message gets all three pieces
            // joined with no separator, and a read, unselected message gets only the title and
            // date.
            StringBuilder description = new StringBuilder();
            String content;
            if (selected) {
                content = context.getString(StringResources.ua_mc_description_state_selected);
                description.append(content);
            }

            boolean unread = message.unread;
            if (unread) {
                content = context.getString(StringResources.ua_mc_description_state_unread);
                description.append(content);
            }

            int ua_mc_description_title_and_date = StringResources.ua_mc_description_title_and_date;
            Object[] title_and_date = new Object[2];
            title_and_date[0] = message.title;
            title_and_date[1] = DateFormat.getLongDateFormat(context).format(new Date(message.sentDateMillis));

            String title_date = context.getString(ua_mc_description_title_and_date, title_and_date);
            description.append(title_date);
            String descriptionText = description.toString();
            itemView.setContentDescription((CharSequence) descriptionText);

            List actions = messageItemView.f;

            // Removes from the view each custom action id recorded on earlier binds before
            // registering the current one. Without this, rebinds would stack up select actions on
            // the same view.
            for (Iterator iterator = actions.iterator(); iterator.hasNext(); ViewCompat.removeAccessibilityAction(itemView, (Integer) iterator.next())) {
            }

            // The label flips between unselect and select to match the current state. The id
            // returned by addAccessibilityAction is recorded so a later bind can remove it.
            actions.add(ViewCompat.addAccessibilityAction(itemView,
                    messageItemView.getContext().getString(selected ? StringResources.ua_mc_action_unselect : StringResources.ua_mc_action_select),
                    new NextLogicalBookingPipe(messageItemView, 2)));

            int ua_mc_action_click = StringResources.ua_mc_action_click;
            String clickAction = itemView.getResources().getString(ua_mc_action_click);
            // Relabels the standard click action with the message-centre click text and passes no
            // custom command.
            ViewCompat.replaceAccessibilityAction(itemView
                    , AccessibilityNodeInfoCompat.AccessibilityActionCompat.ACTION_CLICK
                    , clickAction, null);

            String currentId = message.messageId;
            String highlightedId = state.currentMessageId;
            // If the host has no current message id, equals(null) returns false and the row is not
            // highlighted.
            boolean highlighted = currentId.equals(highlightedId);
            messageItemView.setHighlighted(highlighted);
        }

    }

}
