package unnamed

import com.urbanairship.json.JsonException
import com.urbanairship.json.JsonMap
import com.urbanairship.json.requireField

/**
 * Throws JsonException when the required "label" entry is missing or not a JSON map.
 */
public class LabelledField @Throws(JsonException::class) constructor(
    json: JsonMap
) : BaseJsonModel(json) {

    /**
     * The field's label, read from the required "label" entry.
     */
    @JvmField
    public val label: LabelPayload = LabelPayload(json.requireField<JsonMap>("label"))
}
