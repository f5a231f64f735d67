/*
 * Immutable month, year and date bundled with a mutable display label; toString prints label,
 * month and year but leaves out the date.
 */
package unnamed;

import java.util.Date;

public final class MonthDescriptor {
    public final int month;
    public final int year;
    public final Date date;
    public String label;

    /**
     * The first argument is stored as month, the second as year.
     */
    public MonthDescriptor(int montha, int montho, Date datew, String labelx) {
        this.month = montha;
        this.year = montho;
        this.date = datew;
        this.label = labelx;
    }

    @Override
    public String toString() {
        StringBuilder addstr = new StringBuilder("MonthDescriptor{label='").append(this.label);
        addstr.append('\'');
        addstr.append(", month="+this.month);
        addstr.append(", year="+this.year);
        addstr.append('}');
        return addstr.toString();
    }
}
