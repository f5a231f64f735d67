/*
 * Parses a JSON map into a BaseViewInfo, which may throw JsonException, and reports that config's
 * view type as its own.
 */
package unnamed

import com.urbanairship.json.JsonException

public class TypedJsonModel @Throws(JsonException::class) constructor(
    json: JsonObjectMap,
) : ViewInfo(null) {

    public val config: BaseViewInfo = BaseViewInfo(json)

    override val type: ViewType
        get() = config.type
}
