package unnamed

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap

/**
 * Missing 'view', 'position' or 'size' throws JsonException; 'ignore_safe_area' defaults to false
 * when absent, and 'margin' stays null when absent.
 */
public class InAppViewLayout(
    json: JsonMap
) : ViewLayoutBase(ViewType.of((json["view"] ?: throw JsonException("Missing required field: 'view'")).m() as JsonMap)) {
    /**
     * The safe area setting, read from `ignore_safe_area`.
     */
    public val safeAreaPolicy: Flag = Flag(json["ignore_safe_area"]?.getBoolean(false) ?: false)

    /**
     * The position.
     */
    public val position: ModalAlignment = ModalAlignment.of((json["position"] ?: throw JsonException("Missing required field: 'position'")).m() as JsonMap)

    /**
     * The size.
     */
    public val size: SizeValue = SizeValue.of((json["size"] ?: throw JsonException("Missing required field: 'size'")).m() as JsonMap)

    /**
     * The margin, or null when none is given.
     */
    public val margin: ModalMargin? = json["margin"]?.let { it.m() as JsonMap }?.let { ModalMargin.of(it) }
}
