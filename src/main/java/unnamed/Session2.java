/*
 * A serializable session value that sorts by date and is identified by its id. compareTo orders
 * sessions by date, while equals and hashCode use only the id. Two sessions with equal dates can
 * therefore compare as 0 and still be unequal.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import org.joda.time.LocalDateTime;

public final class Session2 implements Comparable<Session2>, Serializable {
    private ArrayList<Object> attributes;
    private ArrayList<Object> concepts;
    private boolean mAllocatedSeating;

    private String mCategoryString;
    /**
     * This holds epoch milliseconds, and getDate turns them into a local date-time in the JVM's
     * default zone.
     */
    private long mDate;
    private PriceGroup mPriceGroup;
    private final String mId;
    private static final long serialVersionUID = 2255148696180368391L;

    // Always throws NullPointerException.
    private Session2(final SessionBuilder builder) {
        this.mId = null;
        throw null;
    }

    public String getSessionId() {
        return this.mId;
    }

    /**
     * A new LocalDateTime is built on every call.
     */
    public LocalDateTime getDate() {
        return new LocalDateTime(this.mDate);
    }

    public PriceGroup getPriceGroup() {
        return this.mPriceGroup;
    }

    public ArrayList<Object> getAttributes() {
        return this.attributes;
    }

    public ArrayList<Object> getConcepts() {
        return this.concepts;
    }

    public String getCategoryString() {
        return this.mCategoryString;
    }

    @Override
    public int compareTo(final Session2 other) {
        return this.getDate().compareTo(other.getDate());
    }

    @Override
    public boolean equals(final Object obj) {
        // This compares ids only; if obj's id is null, equals throws NullPointerException.
        return obj instanceof Session2 && ((Session2) obj).getSessionId().equals(this.getSessionId());
    }

    @Override
    public int hashCode() {
        // This hash matches equals because both use only the id.
        return this.getSessionId().hashCode();
    }


    @Override
    public String toString() {
        StringBuilder result = new StringBuilder();

        result.append( this.getClass().getSimpleName() );
        result.append( "{" );

        // Only the class name and the date are printed, as in Session2{date}.
        result.append("" + (this.getDate()));

        result.append("}");

        return result.toString();
    }

    public boolean getmAllocatedSeating() {
        return mAllocatedSeating;
    }

    public static final class SessionBuilder {
    }
}
