/*
 * Models a scroll container that wraps one child model and a scroll direction. It passes colour,
 * border, visibility, event and behaviour settings to BaseModel under the SCROLL_LAYOUT view type,
 * and builds its Android view on request.
 */
package unnamed

import android.content.Context
import android.view.View
import com.urbanairship.android.layout.environment.ModelEnvironment
import com.urbanairship.android.layout.model.BaseModel

class ScrollLayout(
    val view: BaseModel<*, *>,
    val direction: Direction = Direction.VERTICAL,
    backgroundColor: Color? = null,
    border: Border? = null,
    visibility: VisibilityInfo? = null,
    eventHandlers: List<EventHandler>? = null,
    enableBehaviors: List<EnableBehaviorType>? = null,
    environment: ModelEnvironment,
    properties: ModelProperties,
) : BaseModel<View, Nothing>(
    ViewType.SCROLL_LAYOUT,
    backgroundColor,
    border,
    visibility,
    eventHandlers,
    enableBehaviors,
    environment,
    properties,
) {

    /**
     * Builds the model from a ScrollLayoutInfo, taking the direction from it and every shared view
     * setting from its viewInfo.
     */
    constructor(
        info: ScrollLayoutInfo,
        view: BaseModel<*, *>,
        env: ModelEnvironment,
        props: ModelProperties,
    ) : this(
        view,
        info.direction,
        info.viewInfo.backgroundColor,
        info.viewInfo.border,
        info.viewInfo.visibility,
        info.viewInfo.eventHandlers,
        info.viewInfo.enableBehaviors,
        env,
        props,
    )

    override fun d(context: Context, viewEnvironment: ViewEnvironment): View {
        return LayoutScrollView(context, this, viewEnvironment).apply {
            id = j
        }
    }
}
