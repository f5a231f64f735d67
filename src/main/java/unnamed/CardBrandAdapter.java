/*
 * Shows card brand icons in a RecyclerView. Each array entry becomes one inflated
 * bt_supported_card_type view. Its icon shows the brand's front image, with the brand's string
 * form as content description, and disabled brands are drawn faded.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public final class CardBrandAdapter extends RecyclerView.Adapter {
    public final CardTypeItem[] items;

    public CardBrandAdapter(CardTypeItem[] items) {
        // The array is kept as given, so its length sets the item count and its order sets
        // positions.
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.length;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(LayoutResources.bt_supported_card_type, parent, false);
        return new CardBrandViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CardBrandViewHolder
        // instances.
        final CardBrandViewHolder cardBrandViewHolder = (CardBrandViewHolder) holder;
        final CardTypeItem item = items[position];
        cardBrandViewHolder.icon.setImageResource(item.cardType.getFrontResource());
        cardBrandViewHolder.icon.setContentDescription(item.cardType.toString());
        if (item.disabled) {
            // Alpha runs from 0 to 255, so 80 leaves a disabled icon roughly a third opaque. Both
            // branches are needed because recycled holders keep the alpha of their last bind.
            cardBrandViewHolder.icon.setImageAlpha(80);
        } else {
            cardBrandViewHolder.icon.setImageAlpha(255);
        }
    }

    public static final class CardBrandViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;

        public CardBrandViewHolder(View itemView) {
            super(itemView);
            // The icon is looked up once per holder, so binding does not search the view tree
            // again.
            icon = itemView.findViewById(IdResources.bt_supported_card_icon);
        }
    }
}
