/*
 * Backs the multi-select list: each row shows a name, an optional description and a checkbox bound
 * to a position. Selected positions are kept in insertion order. When a selection limit above zero
 * is exceeded, the earliest pick is dropped, which works like a sliding window. Every row click
 * updates the list and then calls the listener, which the hosting activity uses to rebuild its
 * result.
 */
package nz.co.garlerex.android.movie.abc.feature.filter.cinemas;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.LinkedList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.R;

class MultiItemArrayAdapter extends BaseAdapter
{
    private Context mContext;
    private MultiLineItem[] mItems;
    /**
     * Ordered by when each index was picked, so the head is always the oldest pick.
     */
    private LinkedList<Integer> mSelectedIndices;
    private int mSelectionLimit;
    private MultiItemArrayAdapterSelectionListener mListener;

    public MultiItemArrayAdapter(@NonNull Context context,
                                 @NonNull MultiLineItem[] items,
                                 @NonNull List<Integer> selectedIndices,
                                 int selectionLimit,
                                 @NonNull MultiItemArrayAdapterSelectionListener listener)
    {
        mContext = context;
        mItems = items;
        mSelectedIndices = new LinkedList<>();
        // The indices are copied, so toggles do not change the caller's list.
        mSelectedIndices.addAll(selectedIndices);
        mSelectionLimit = selectionLimit;
        mListener = listener;
    }

    private Context getContext()
    {
        return mContext;
    }

    private void maybeDeselectOldestItem()
    {
        // A limit of zero or below means unlimited.
        if (mSelectionLimit <= 0) {
            return;
        }

        // With limit 2 and picks [3, 5], tapping 7 gives [3, 5, 7]; the size is above the limit,
        // so 3 is popped and [5, 7] remain.
        if (mSelectedIndices.size() > mSelectionLimit) {
            mSelectedIndices.pop();
            // The table is redrawn so the dropped row's checkbox clears.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount()
    {
        return mItems.length;
    }

    @Override
    public long getItemId(int position)
    {
        return position;
    }

    public List<Integer> getSelectedIndices()
    {
        // Returns the live list, so later taps are seen by anyone holding it.
        return mSelectedIndices;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        final MultiItemViewHolder holder;
        if (convertView == null) {
            // The cast means the adapter must be given an Activity as its context.
            LayoutInflater inflater = ((Activity) getContext()).getLayoutInflater();
            convertView = inflater.inflate(R.layout.listitem_selection_multi_choice, parent, false);
            holder = new MultiItemViewHolder();
            holder.text1 = (TextView) convertView.findViewById(android.R.id.text1);
            holder.text2 = (TextView) convertView.findViewById(android.R.id.text2);
            holder.checkbox = (CheckBox) convertView.findViewById(android.R.id.checkbox);
            convertView.setTag(holder);
        } else {
            holder = (MultiItemViewHolder) convertView.getTag();
        }

        MultiLineItem item = getItem(position);
        holder.text1.setText(item.name);
        holder.text2.setText(item.description);
        // Views are recycled, so the check state is reapplied from the selection on every bind.
        holder.checkbox.setChecked(mSelectedIndices.contains(position));

        // The listener is replaced on every bind because a recycled row now stands for a different
        // position.
        convertView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The checkbox is toggled first, and its new state decides whether the position is
                // added or removed.
                holder.checkbox.toggle();
                if (holder.checkbox.isChecked()) {
                    mSelectedIndices.add(position);
                    maybeDeselectOldestItem();
                } else {
                    // The Integer cast selects remove(Object); a plain int would remove by list
                    // index instead.
                    mSelectedIndices.remove((Integer) position);
                }
                mListener.onSelectionChanged();
            }
        });

        return convertView;
    }

    @Override
    public boolean hasStableIds()
    {
        // The ids are the positions, which stay fixed because the item array never changes.
        return true;
    }

    @Override
    public MultiLineItem getItem(int location)
    {
        return mItems[location];
    }

    public static final class MultiLineItem
    {
        public final String name;
        public final String description;

        public MultiLineItem(String name, String description)
        {
            this.name = name;
            this.description = description;
        }

        @Override
        public String toString()
        {
            return "MultiLineItem{" +
                    "name='" + name + '\'' +
                    ", description='" + description + '\'' +
                    '}';
        }
    }

    public static final class MultiItemViewHolder
    {
        public CheckBox checkbox;
        public TextView text1;
        public TextView text2;

        private MultiItemViewHolder()
        {
        }
    }

    public interface MultiItemArrayAdapterSelectionListener
    {
        void onSelectionChanged();
    }
}
