/*
 * Feeds a ViewPager2 with Drop-in pages from a PageList, building one fragment per page. A
 * position indexes items.pages directly, each page's own id serves as the stable item id, and
 * every fragment gets the same DropInRequest in its arguments.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.braintreepayments.api.DropInRequest;

public final class DropInPagerAdapter extends FragmentStateAdapter {

    public final DropInRequest dropInRequest;
    public final PageList items;

    public DropInPagerAdapter(@NonNull FragmentManager fragmentManager,
                              @NonNull Lifecycle lifecycle,
                              PageList items,
                              DropInRequest dropInRequest) {
        super(fragmentManager, lifecycle);
        this.dropInRequest = dropInRequest;
        this.items = items;
    }

    /**
     * ViewPager2 pairs this with getItemId to decide which saved fragments still belong; it scans
     * every page, so it costs one pass over the list and returns false for an empty list.
     */
    @Override public boolean containsItem(long itemId) {
        for (DropInPage pageType : items.pages) {
            if (pageType.hasId(itemId)) {
                return true;
            }
        }
        return false;
    }

    @NonNull
    @Override public Fragment createFragment(int position) {
        DropInPage pageType = items.pages.get(position);
        Fragment fragment;
        Bundle args = new Bundle();
        // One bundle is built per call and given to whichever fragment is created below.
        args.putParcelable("EXTRA_DROP_IN_REQUEST", dropInRequest);

        switch (pageType) {
            case VAULT_MANAGER:
                fragment = new ListBinder();
                fragment.setArguments(args);
                return fragment;

            // Any page type other than VAULT_MANAGER gets a PaymentPageFragment.
            default:
                fragment = new PaymentPageFragment();
                fragment.setArguments(args);
        }

        return fragment;
    }

    @Override public int getItemCount() {
        return items.pages.size();
    }

    @Override public long getItemId(int position) {
        return items.pages.get(position).getId();
    }
}
