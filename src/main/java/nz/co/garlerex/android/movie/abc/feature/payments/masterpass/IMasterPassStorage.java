/*
 * Declares storage for wallet data kept between checkouts: the cached card list with the time it
 * was stored, the lat value and the transaction id.
 */
package nz.co.garlerex.android.movie.abc.feature.payments.masterpass;

import androidx.annotation.Nullable;

import java.util.List;

import org.joda.time.DateTime;
import unnamed.MasterPassCard;

public interface IMasterPassStorage {
    @Nullable
    MasterPassCard[] getCardWallet();

    @Nullable
    DateTime getCardWalletLastStored();

    @Nullable
    String getLat();

    @Nullable
    String getTxnId();

    void storeCardWallet(@Nullable List<MasterPassCard> cardWallet);

    void storeLat(@Nullable String lat);

    void storeTxnId(@Nullable String txnId);
}
