/*
 * A Joda-Time PeriodConverter for objects that already implement ReadablePeriod, shared through
 * INSTANCE. getSupportedType tells the converter manager which inputs it handles.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.PeriodType;
import org.joda.time.ReadWritablePeriod;
import org.joda.time.ReadablePeriod;
import org.joda.time.convert.AbstractConverter;
import org.joda.time.convert.PeriodConverter;

public final class PeriodHolderConverter extends AbstractConverter implements PeriodConverter {
    public static final PeriodHolderConverter INSTANCE = new PeriodHolderConverter();

    @Override
    public final Class<?> getSupportedType() {
        return ReadablePeriod.class;
    }

    @Override
    public final PeriodType getPeriodType(Object holderObject) {
        // A non-ReadablePeriod argument throws ClassCastException here.
        ReadablePeriod holder = (ReadablePeriod) holderObject;

        // This method discovers the underlying value and returns the type.
        return holder.getPeriodType();
    }

    @Override
    public final void setInto(ReadWritablePeriod writer, Object holder, Chronology chrono) {
        // The chronology argument is unused; the period's values are copied as they stand.
        writer.setPeriod((ReadablePeriod) holder);
    }
}
