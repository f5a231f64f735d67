/*
 * Turns a price held in cents into a currency string for the device's default locale.
 * formatValueForDisplay takes the locale's currency format and swaps in the symbol that
 * getCurrencySymbol picks. That symbol is the fixed symbol if one was given, else the symbol for
 * the currency code, else the fallback. findCurrency turns an unknown code into null, so the
 * fallback applies instead of an exception.
 */
package unnamed;

import androidx.annotation.Nullable;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

/**
 * Formats amounts in cents as currency, using a fixed symbol, the currency code's symbol or a fallback.
 */
public final class CurrencyFormatter {

    /**
     * When non-null, this wins over any currency code; the one-argument constructor leaves it
     * null.
     */
    public final String symbol;
    public final String fallbackSymbol;

    public CurrencyFormatter(String fallbackSymbol) {
        this(null, fallbackSymbol);
    }

    public CurrencyFormatter(String symbol, String fallbackSymbol) {
        this.symbol = symbol;
        this.fallbackSymbol = fallbackSymbol;
    }

    public String formatValueForDisplay(long price, String currencyCode) {
        Locale locale = Locale.getDefault();
        NumberFormat formatter = NumberFormat.getCurrencyInstance(locale);
        String symbol = getCurrencySymbol(currencyCode, locale);
        // The cast needs getCurrencyInstance to return a DecimalFormat; any other NumberFormat
        // would throw ClassCastException here.
        DecimalFormat decimalFormat = (DecimalFormat) formatter;
        DecimalFormatSymbols symbols = decimalFormat.getDecimalFormatSymbols();
        symbols.setCurrencySymbol(symbol);
        decimalFormat.setDecimalFormatSymbols(symbols);
        // Dividing by 100.0 yields a double, so 1250 cents becomes 12.5 and shows with the
        // locale's digits, such as 12.50, after the chosen symbol.
        return formatter.format(price / 100.0);
    }

    public String getCurrencySymbol(@Nullable String currencyCode, Locale locale) {
        String result = symbol;
        if (result == null)
        {
            Currency currency;
            // An empty code skips the lookup, and the assignment inside the condition keeps the
            // matched Currency for the next line.
            if (currencyCode != null && !currencyCode.equals("")
                    && (currency = findCurrency(currencyCode)) != null) {
                result = currency.getSymbol(locale);
            } else {
                result = null;
            }
            if (result == null)
            {
                result = fallbackSymbol;
            }
        }
        return result;
    }

    @Nullable
    private static Currency findCurrency(String currencyCode) {
        try {
            // Currency.getInstance throws IllegalArgumentException for a code it does not support.
            return Currency.getInstance(currencyCode);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
