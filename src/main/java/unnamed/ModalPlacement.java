/*
 * Describes where a modal sits on screen: its required size, an optional margin, a position and
 * whether it ignores the safe area. fromJson builds it from a JSON map. It rejects a map without a
 * usable size, treats an empty margin as absent, and always centers the modal horizontally.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.urbanairship.json.JsonException;

public final class ModalPlacement implements Placement {
    @NonNull
    public final PlacementSize size;

    @Nullable
    public final Margin margin;

    @Nullable
    public final Position position;

    public final boolean ignoreSafeArea;

    public ModalPlacement(@NonNull final PlacementSize size, @Nullable final Margin margin, @Nullable final Position position, final boolean ignoreSafeArea) {
        this.size = size;
        this.margin = margin;
        this.position = position;
        this.ignoreSafeArea = ignoreSafeArea;
    }

    @NonNull
    public static ModalPlacement fromJson(@NonNull final JsonMap json) throws JsonException {
        final JsonMap sizeJson = json.opt("size").m();
        // A missing or empty "size" map makes parsing fail, so every placement built here has a
        // size.
        if (sizeJson.isEmpty()) {
            throw new JsonException("Failed to parse Modal Placement! Field 'size' is required.");
        }
        final String positionName = json.opt("position").n();
        final JsonMap marginJson = json.opt("margin").m();
        final PlacementSize size = PlacementSize.fromJson(sizeJson);
        Margin margin;
        // An empty margin map yields a null margin rather than a zero one.
        if (marginJson.isEmpty()) {
            margin = null;
        }
        else {
            margin = Margin.fromJson(marginJson);
        }
        // Only the vertical position comes from JSON, through VerticalPosition.from. The
        // horizontal part is fixed at CENTER, so position is never null on this path.
        final Position position = new Position(HorizontalPosition.CENTER, VerticalPosition.from(positionName));
        final boolean ignoreSafeArea = Placement.readIgnoreSafeArea(json);
        return new ModalPlacement(size, margin, position, ignoreSafeArea);
    }
}
