package unnamed

import com.urbanairship.json.JsonException

/**
 * Content model that wraps a single view.
 */
public class ViewContentModel(json: JsonMap) : ContentModel<ViewContent.Item>() {

    /**
     * Common view properties.
     */
    public val common: ViewCommon = ViewCommon(json)

    /**
     * The content type.
     */
    override val type: ContentType
        get() = common.type

    /**
     * A list of items.
     */
    override val items: List<ViewContent.Item>

    init {
        // Throws JsonException when 'view' is missing or has the wrong type
        val json = json.requireField<JsonMap>("view")
        // The 'view' object is parsed as exactly one item, so this model always holds a
        // single-element list.
        items = listOf(ViewContent.Item(ViewItem.parse(json)))
    }
}
