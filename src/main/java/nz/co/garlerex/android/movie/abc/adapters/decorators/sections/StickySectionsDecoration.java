/*
 * Leaves space above the first item of each section and draws that section's header into the
 * space. The header of the section under the topmost child is drawn pinned at the top of the list.
 * getItemOffsets reserves the space and onDrawOver paints the headers over the children. Both go
 * through getHeader, which creates, binds, measures and lays out one header per section id, then
 * caches it. Section starts are found by comparing neighbouring ids, so the items of one section
 * must sit next to each other.
 */
package nz.co.garlerex.android.movie.abc.adapters.decorators.sections;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.LongSparseArray;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws a header above the first item of every section of an {@link ISectionedListAdapter}, and
 * keeps the header of the section at the top of the list pinned there until the next header
 * pushes it out.
 */
public class StickySectionsDecoration<SVH extends RecyclerView.ViewHolder> extends RecyclerView.ItemDecoration {

    /**
     * The id the adapter returns for an item outside any section; such items never get an offset
     * or a header.
     */
    private static final long NO_SECTION = -1;

    private final ISectionedListAdapter<SVH> adapter;
    @Nullable
    private final Drawable shadowDrawable;
    @Nullable
    private final Drawable stickySectionShadowDrawable;
    /**
     * Headers are made once per section and reused on every draw.
     */
    private final LongSparseArray<SVH> headers = new LongSparseArray<>();

    private StickySectionsDecoration(final Builder<SVH> builder) {
        this.adapter = builder.adapter;
        this.shadowDrawable = builder.shadowDrawable;
        this.stickySectionShadowDrawable = builder.stickySectionShadowDrawable;
    }

    @Override
    public void getItemOffsets(@NonNull final Rect outRect, @NonNull final View view, @NonNull final RecyclerView parent,
                               @NonNull final RecyclerView.State state) {
        // A view without an adapter position gets no offsets.
        final int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
            // The offset equals the cached header's laid-out height, so a 48 px header pushes its
            // item 48 px down and leaves the gap that onDrawOver fills.
            outRect.top = getHeader(parent, position).itemView.getHeight();
        } else {
            outRect.set(0, 0, 0, 0);
        }
    }

    @Override
    public void onDrawOver(@NonNull final Canvas canvas, @NonNull final RecyclerView parent, @NonNull final RecyclerView.State state) {
        // With no children there is no top item whose header could be pinned.
        if (parent.getChildCount() == 0) {
            return;
        }
        // Child 0 is taken as the topmost visible item, and the header of its section is the one
        // pinned.
        final View topChild = parent.getChildAt(0);
        final int topPosition = parent.getChildAdapterPosition(topChild);

        // Headers of the sections that start below the top item are drawn above their first item.
        for (int i = 0; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            // The top item is skipped here because its header is drawn pinned afterwards.
            if (position == RecyclerView.NO_POSITION || position == topPosition || !isFirstInSection(position)) {
                continue;
            }
            final View header = getHeader(parent, position).itemView;
            // The header's top is the child's top less the header height, so a child at 300 with a
            // 48 px header is drawn from 252.
            drawHeader(canvas, parent, header, child.getTop() - header.getHeight(), shadowDrawable);
        }

        // Nothing is pinned when the top item has no section.
        if (topPosition == RecyclerView.NO_POSITION || adapter.getSectionId(topPosition) == NO_SECTION) {
            return;
        }
        // The pinned header: moved up while the next section's header is closer than its height.
        final View stickyHeader = getHeader(parent, topPosition).itemView;
        // 0 keeps the pinned header flush with the top edge when no next header is near.
        int top = 0;
        for (int i = 1; i < parent.getChildCount(); i++) {
            final View child = parent.getChildAt(i);
            final int position = parent.getChildAdapterPosition(child);
            if (position != RecyclerView.NO_POSITION && isFirstInSection(position)) {
                final int nextHeaderTop = child.getTop() - getHeader(parent, position).itemView.getHeight();
                // With a pinned height of 48 and the next header's top at 30, top becomes -18, so
                // the pinned header slides up as the next one arrives.
                if (nextHeaderTop < stickyHeader.getHeight()) {
                    top = nextHeaderTop - stickyHeader.getHeight();
                }
                // Only the first section start below the top item matters, so the scan stops
                // there.
                break;
            }
        }
        // The pinned header uses its own shadow when one was set, and otherwise the shadow shared
        // by all headers.
        drawHeader(canvas, parent, stickyHeader, top, stickySectionShadowDrawable != null ? stickySectionShadowDrawable : shadowDrawable);
    }

    /**
     * An item starts a section when it has a section and is at position 0 or follows an item with
     * a different id.
     */
    private boolean isFirstInSection(final int position) {
        final long sectionId = adapter.getSectionId(position);
        if (sectionId == NO_SECTION) {
            return false;
        }
        return position == 0 || adapter.getSectionId(position - 1) != sectionId;
    }

    private SVH getHeader(final RecyclerView parent, final int position) {
        final long sectionId = adapter.getSectionId(position);
        // Because holders are cached by section id, each header is bound only once, with whichever
        // position first asked for it.
        SVH holder = headers.get(sectionId);
        if (holder == null) {
            holder = adapter.onCreateSectionViewHolder(parent);
            adapter.onBindSectionViewHolder(holder, position);
            final View header = holder.itemView;
            // The width is the list's width inside its horizontal padding, clamped at 0, and the
            // unspecified height lets the header take its natural height.
            final int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            header.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            // Laid out at the origin, because drawHeader places it by translating the canvas.
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headers.put(sectionId, holder);
        }
        return holder;
    }

    private void drawHeader(final Canvas canvas, final RecyclerView parent, final View header, final int top,
                            @Nullable final Drawable shadow) {
        // save and restore keep the translation from reaching later drawing on the same canvas.
        canvas.save();
        // Shifted by the left padding to match the width the header was measured with.
        canvas.translate(parent.getPaddingLeft(), top);
        header.draw(canvas);
        if (shadow != null) {
            // The shadow sits directly under the header, as wide as the header and as tall as the
            // shadow's intrinsic height.
            shadow.setBounds(0, header.getHeight(), header.getWidth(), header.getHeight() + shadow.getIntrinsicHeight());
            shadow.draw(canvas);
        }
        canvas.restore();
    }

    /**
     * Holds the adapter until build, and both shadows stay null unless they are set.
     */
    public static class Builder<SVH extends RecyclerView.ViewHolder> {
        private final ISectionedListAdapter<SVH> adapter;
        @Nullable
        private Drawable shadowDrawable;
        @Nullable
        private Drawable stickySectionShadowDrawable;

        public Builder(final ISectionedListAdapter<SVH> adapter) {
            this.adapter = adapter;
        }

        /**
         * Drawn under every section header.
         */
        public Builder<SVH> setShadowDrawable(@Nullable final Drawable shadowDrawable) {
            this.shadowDrawable = shadowDrawable;
            return this;
        }

        /**
         * Drawn under the header pinned at the top of the list.
         */
        public Builder<SVH> setStickySectionShadowDrawable(@Nullable final Drawable stickySectionShadowDrawable) {
            this.stickySectionShadowDrawable = stickySectionShadowDrawable;
            return this;
        }

        public StickySectionsDecoration<SVH> build() {
            return new StickySectionsDecoration<>(this);
        }
    }
}
