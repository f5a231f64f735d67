/*
 * Stores a partial date-time as an int array of field values plus a chronology, which subclasses
 * interpret through size and AbstractPartial's field lookup. Constructors fill the values from the
 * current time, an instant, a converted object, an explicit array or another instance. Every
 * constructor converts the chronology to UTC except the one that reuses the base's chronology.
 * setValue and setValues overwrite the stored array in place.
 */
package unnamed;

import java.io.Serializable;
import java.util.Locale;
import org.joda.time.Chronology;
import org.joda.time.DateTimeUtils;
import org.joda.time.base.AbstractPartial;
import org.joda.time.convert.ConverterManager;
import org.joda.time.convert.PartialConverter;
import org.joda.time.format.DateTimeFormat;

public abstract class PartialDateTime extends AbstractPartial implements Serializable {
    private static final long serialVersionUID = 2353678632973660L;
    private final Chronology iChronology;
    private final int[] iValues;

    public PartialDateTime() {
        this(System.currentTimeMillis(), null);
    }

    public PartialDateTime(Chronology chronology) {
        this(System.currentTimeMillis(), chronology);
    }

    public PartialDateTime(long instant) {
        this(instant, null);
    }

    public PartialDateTime(long instant, Chronology chronology) {
        // DateTimeUtils turns a null chronology into the ISO default, and withUTC then gives the
        // UTC form that is stored.
        chronology = DateTimeUtils.getChronology(chronology);
        this.iChronology = chronology.withUTC();
        // get extracts each field this partial declares from the instant, so size and field lookup
        // must already work during construction.
        this.iValues = chronology.get(this, instant);
    }

    public PartialDateTime(Object instant, Chronology chronology) {
        PartialConverter converter = ConverterManager.getInstance().getPartialConverter(instant);
        // The converter chooses the chronology from the object and the argument before the null
        // default is applied.
        chronology = DateTimeUtils.getChronology(converter.getChronology(instant, chronology));
        this.iChronology = chronology.withUTC();
        this.iValues = converter.getPartialValues(this, instant, chronology);
    }

    public PartialDateTime(Object instant, Chronology chronology, org.joda.time.format.DateTimeFormatter parser) {
        PartialConverter converter = ConverterManager.getInstance().getPartialConverter(instant);
        chronology = DateTimeUtils.getChronology(converter.getChronology(instant, chronology));
        this.iChronology = chronology.withUTC();
        this.iValues = converter.getPartialValues(this, instant, chronology, parser);
    }

    public PartialDateTime(int[] values, Chronology chronology) {
        chronology = DateTimeUtils.getChronology(chronology);
        this.iChronology = chronology.withUTC();
        // Validation runs before the array is stored, so out-of-range values throw here.
        chronology.validate(this, values);
        this.iValues = values;
    }

    /**
     * Reuses the base's chronology and stores the array without validating it.
     */
    public PartialDateTime(PartialDateTime base, int[] values) {
        this.iChronology = base.iChronology;
        this.iValues = values;
    }

    /**
     * chronology must be non-null, since withUTC is called on it directly.
     */
    public PartialDateTime(PartialDateTime base, Chronology chronology) {
        this.iChronology = chronology.withUTC();
        this.iValues = base.iValues;
    }

    @Override
    public Chronology getChronology() {
        return this.iChronology;
    }

    @Override
    public int getValue(int index) {
        return this.iValues[index];
    }

    @Override
    public int[] getValues() {
        // Returns a copy, so callers cannot change internal state through the result.
        return this.iValues.clone();
    }

    public void setValue(int index, int value) {
        // The field returns a new array with the value set and checked, and its contents are then
        // copied over the stored array.
        int[] newValues = this.getField(index).set(this, index, this.iValues, value);
        int[] values = this.iValues;
        // values.length entries are copied, so the source must be at least as long as the stored
        // array.
        System.arraycopy(newValues, 0, values, 0, values.length);
    }

    public void setValues(int[] newValues) {
        this.getChronology().validate(this, newValues);
        int[] values = this.iValues;
        System.arraycopy(newValues, 0, values, 0, values.length);
    }

    @Override
    public abstract int size();

    public String toString(String pattern) {
        // A null pattern falls back to the default toString.
        return pattern == null?this.toString():DateTimeFormat.forPattern(pattern).print(this);
    }

    public String toString(String pattern, Locale locale) {
        return pattern == null?this.toString():DateTimeFormat.forPattern(pattern).withLocale(locale).print(this);
    }
}
