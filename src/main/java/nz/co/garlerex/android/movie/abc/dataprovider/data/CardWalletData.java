package nz.co.garlerex.android.movie.abc.dataprovider.data;

import java.util.List;

import nz.co.garlerex.android.movie.abc.models.WalletCard;

/**
 * The member's card wallet as last loaded; null until then, or after logging out.
 */
public class CardWalletData {

    private List<WalletCard> mCards = null;

    public boolean hasData() {
        return mCards != null;
    }

    public List<WalletCard> getData() {
        return mCards;
    }

    public void setData(List<WalletCard> cards) {
        mCards = cards;
    }
}
