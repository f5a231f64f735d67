package unnamed;

import org.joda.time.PeriodType;

public final class PeriodHolderConverter extends AbstractPeriodType implements PeriodSerializer {
    public static final PeriodHolderConverter INSTANCE = new PeriodHolderConverter();

    @Override
    public final Class<?> getSupportedType() {
        return PeriodHolder.class;
    }

    @Override
    public final PeriodType getPeriodType(Object holderObject) {
        PeriodHolder holder = (PeriodHolder) holderObject;

        // This method discovers the underlying value and returns the type.
        return holder.getPeriodType();
    }

    @Override
    public final void setInto(PeriodWriter writer, Object holder, CalendarSystem chrono) {
        writer.setPeriod((PeriodHolder) holder);
    }
}
