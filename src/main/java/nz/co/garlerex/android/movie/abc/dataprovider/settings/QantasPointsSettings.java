/*
 * Points payment settings: a switch, sign-in client and URLs, and a minimum order value in cents.
 */
package nz.co.garlerex.android.movie.abc.dataprovider.settings;

public interface QantasPointsSettings {

    boolean qantasPaymentEnabled();

    String qantasPaymentClientId();

    String qantasPaymentAuthUrl();

    String qantasPaymentTokenUrl();

    int qantasPaymentMinOrderValueCents();
}
