/*
 * A read-only view of whether vouchers are accepted, whether they need PINs, and their length
 * limits.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

public interface VoucherSettings {

    boolean isVouchersEnabled();

    boolean isVoucherPinRequired();

    int getVoucherMaxLength();

    int getVoucherPinMaxLength();

    boolean isDealVoucherFormEnabled();
}
