/*
 * The column layout asked for by position: the span count, the column an item starts in, and how
 * many columns it covers.
 */
package nz.co.garlerex.android.movie.abc.adapters.decorators.sections;

/**
 * The columns of a list as the item decorations see them: how many there are, and where and how
 * wide an item sits.
 */
public interface SpanLookup {

    int getSpanCount();

    int getSpanIndex(int position);

    int getSpanSize(int position);
}
