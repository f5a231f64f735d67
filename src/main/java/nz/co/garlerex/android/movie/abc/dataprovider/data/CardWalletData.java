/*
 * Holds one list reference: null stands for not loaded, and setData(null) returns it to that
 * state.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.data;

import java.util.List;

import nz.co.garlerex.android.movie.abc.models.WalletCard;

/**
 * The member's card wallet as last loaded; getData throws NoDataAvailableException until then, or after
 * logging out.
 */
public class CardWalletData implements VistaData<List<WalletCard>> {

    private List<WalletCard> mCards = null;

    @Override
    public boolean hasData() {
        return mCards != null;
    }

    @Override
    public List<WalletCard> getData() throws NoDataAvailableException {
        if (mCards == null) {
            throw new NoDataAvailableException();
        }
        // The stored list itself, not a copy, so changes made by the caller show in later reads.
        return mCards;
    }

    @Override
    public void setData(List<WalletCard> cards) {
        mCards = cards;
    }
}
