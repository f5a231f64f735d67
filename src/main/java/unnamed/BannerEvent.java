/*
 * Immutable banner model that passes ModelType.BANNER to its base at construction and holds a
 * non-null placement, an int position and an optional list of banner items.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

public final class BannerEvent extends BaseModel {
    @NonNull
    public final ModalPlacement content;
    public final int position;

    @Nullable
    public final List<BannerItem> items;

    public BannerEvent(@NonNull ModalPlacement content, int position, @Nullable List<BannerItem> items) {
        super(ModelType.BANNER);
        this.content = content;
        this.position = position;
        this.items = items;
    }
}
