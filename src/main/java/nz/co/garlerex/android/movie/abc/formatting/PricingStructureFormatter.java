/*
 * Turns a PricingStructure into one display string. The public format method picks one
 * presentation in a fixed order: percentage off, amount off, free, then price and/or points. Each
 * presentation is built by a private helper. Money values are converted to whole cents before they
 * are passed to the caller's CurrencyDisplayFormatter, and points go through the injected
 * NumberFormatHelper.
 */
package nz.co.garlerex.android.movie.abc.formatting;

import android.content.Context;

import nz.co.garlerex.android.movie.abc.R;
import nz.co.garlerex.android.movie.abc.feature.loyalty.NumberFormatHelper;

import unnamed.PricingStructure;
import javax.inject.Inject;

public class PricingStructureFormatter
{
    private NumberFormatHelper numberFormatHelper;

    @Inject
    public PricingStructureFormatter(NumberFormatHelper numberFormatHelper)
    {
        this.numberFormatHelper = numberFormatHelper;
    }

    private String formatAmountOff(Context context, CurrencyDisplayFormatter currencyFormatter, PricingStructure pricingStructure)
    {
        // The cast truncates any fraction of a cent, so 12.345 gives 1234 cents, not 1235.
        int dollarAmountOffInCents = (int) (pricingStructure.DollarAmountOff.floatValue() * 100);
        String dollarAmountOff = currencyFormatter.formatCurrency(null, dollarAmountOffInCents);
        return String.format(context.getString(R.string.format_recognition_amount_off), dollarAmountOff);
    }

    private String formatPercentage(Context context, PricingStructure pricingStructure)
    {
        float percentageOff = pricingStructure.PercentageOff.floatValue();
        // PercentageOff is read as a fraction, so 0.25 becomes the integer 25 for the format
        // string. Fractions of a percent are truncated, so 0.125 gives 12.
        int percentageOffInPercentage = (int) (percentageOff * 100);
        return String.format(context.getString(R.string.format_recognition_percentage_off), percentageOffInPercentage);
    }

    private String formatPriceAndPoints(Context context, CurrencyDisplayFormatter currencyFormatter, PricingStructure pricingStructure)
    {
        StringBuilder pricingStructureStringBuilder = new StringBuilder();

        // Each part is shown only when its field is present and positive. The price is tested in
        // whole cents, so 0.004 becomes 0 cents and counts as absent.
        boolean isPointsCostExist = pricingStructure.hasPointsCost() && pricingStructure.PointsCost.floatValue() > 0.0F;
        boolean isPriceToUseExist = pricingStructure.hasPriceToUse() && (int) (pricingStructure.PriceToUse.floatValue() * 100) > 0;
        if (isPriceToUseExist)
        {
            String priceAndCurrency = currencyFormatter.formatCurrency(null, (int) (pricingStructure.PriceToUse.floatValue() * 100));
            pricingStructureStringBuilder.append(priceAndCurrency);
        }
        // The " + " joiner appears only when both parts are shown. For example, price 5.00 and 200
        // points give the formatted price, " + ", the points and the points label. With neither
        // part the result is empty.
        if (isPriceToUseExist && isPointsCostExist)
        {
            pricingStructureStringBuilder.append(" + ");
        }
        if (isPointsCostExist)
        {
            pricingStructureStringBuilder.append(numberFormatHelper.formatPointsValue(pricingStructure.PointsCost.floatValue()));
            pricingStructureStringBuilder.append(context.getString(R.string.loyalty_recognition_points));
        }

        return pricingStructureStringBuilder.toString();
    }

    public String format(Context context, CurrencyDisplayFormatter currencyFormatter, PricingStructure pricingStructure)
    {
        // A null structure gives an empty string instead of an exception.
        if (pricingStructure == null) return "";

        // When all four fields are present, this method returns no text at all, before any branch
        // below is tried.
        if (pricingStructure.hasPointsCost() && pricingStructure.hasPriceToUse() && pricingStructure.hasPercentageOff() && pricingStructure.hasDollarAmountOff())
        {
            return "";
        }

        // The order of these checks decides the output. A percentage beats an amount off, which
        // beats the free flag, so a structure with a percentage and points shows only the
        // percentage.
        if (pricingStructure.hasPercentageOff())
        {
            return formatPercentage(context, pricingStructure);
        }
        else if (pricingStructure.hasDollarAmountOff())
        {
            return formatAmountOff(context, currencyFormatter, pricingStructure);
        }
        else if (pricingStructure.isFree())
        {
            return context.getString(R.string.loyalty_recognition_free);
        }
        else if (pricingStructure.hasPointsCost() || pricingStructure.hasPriceToUse())
        {
            // This branch is reached only when neither discount field is present and isFree is
            // false. It can still return an empty string if both the price and the points are zero
            // or below.
            return formatPriceAndPoints(context, currencyFormatter, pricingStructure);
        }
        else
        {
            return "";
        }
    }


}
