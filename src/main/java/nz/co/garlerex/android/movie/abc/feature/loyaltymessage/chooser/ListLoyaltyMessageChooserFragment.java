/*
 * Single-choice reply screen that shows the message's ResponseOptionList in a ListView. The
 * title/date block and a separately inflated question header sit above the options as two
 * non-selectable header views. Clicking an option refreshes the check marks and enables reply, and
 * getResponseText maps the checked list position back to the option string. Because the question
 * lives in that header, getQuestionText is redirected to it.
 */
package nz.co.garlerex.android.movie.abc.feature.loyaltymessage.chooser;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import nz.co.garlerex.android.movie.abc.R;

public class ListLoyaltyMessageChooserFragment extends BaseMessageChooserFragment {

    public static final String TAG = ListLoyaltyMessageChooserFragment.class.getSimpleName();

    private View mListHeader;
    private ListView mResponseList;
    private ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // Inflated before super.onCreateView, because the base calls getQuestionText during that
        // call and the override below reads from this header.
        mListHeader = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_loyalty_message_chooser_list_question, null, false);

        View view = super.onCreateView(pInflater, pContainer, pSavedInstanceState);
        mResponseList = (ListView) view.findViewById(R.id.response_list);

        String[] optionList = mLoyaltyMessageController.getSelectedMessage().ResponseOptionList;
        adapter = new ArrayAdapter<String>(
                getActivity(),
                R.layout.listitem_loyalty_message_option,
                R.id.listitem_loyalty_message_option_text,
                optionList) {
            @Override
            public @NonNull
            View getView(int pPosition, View pConvertView, @NonNull ViewGroup pParent) {
                View itemView = super.getView(pPosition, pConvertView, pParent);
                CheckedTextView textView = (CheckedTextView) itemView.findViewById(R.id.listitem_loyalty_message_option_text);
                // List positions include the two headers, so option index = checked position minus
                // header count. For example, checked position 3 gives option 1. With nothing
                // checked, ListView reports -1, which gives -3, so no row is marked.
                textView.setChecked(pPosition == mResponseList.getCheckedItemPosition() - mResponseList.getHeaderViewsCount());
                return itemView;
            }
        };

        View titleAndDate = view.findViewById(R.id.fragment_loyalty_message_chooser_list_message_title_and_date);
        ((ViewGroup) titleAndDate.getParent()).removeView(titleAndDate);
        titleAndDate.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Added before the question header so the title and date appear on top; passing false for
        // isSelectable keeps both headers from being checked.
        mResponseList.addHeaderView(titleAndDate, null, false);
        mResponseList.addHeaderView(mListHeader, null, false);
        mResponseList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        mResponseList.setAdapter(adapter);

        mResponseList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> pAdapterView, View pView, int pPosition, long pId) {
                // Re-runs getView so the check marks follow the new selection.
                adapter.notifyDataSetChanged();
                setReplyButtonEnabled(true);
            }
        });

        return view;
    }

    @Override
    public TextView getQuestionText(View pView) {
        return super.getQuestionText(mListHeader);
    }

    @Override
    public String getResponseText() {
        // Reply is enabled only by an item click, so a row is checked by the time respond asks for
        // this; the same header offset as in getView applies.
        return adapter.getItem(mResponseList.getCheckedItemPosition() - mResponseList.getHeaderViewsCount());
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_loyalty_message_chooser_list;
    }

    @Override
    public int getLayoutTitleId() {
        return R.id.fragment_loyalty_message_chooser_list_message_title;
    }

    @Override
    public int getLayoutDateId() {
        return R.id.fragment_loyalty_message_chooser_list_message_date_received;
    }
}
