/*
 * Describes a label: its text, text appearance and optional content description. The shared
 * background, border, visibility, event handlers and enable behaviours go to the base model under
 * ViewType.LABEL, along with the environment and properties.
 */
package unnamed

import android.content.Context
import android.view.View

internal class LabelModel(
    val text: String,
    val textAppearance: TextAppearance,
    val contentDescription: String? = null,
    backgroundColor: Color? = null,
    border: Border? = null,
    visibility: VisibilityInfo? = null,
    eventHandlers: List<EventHandler>? = null,
    enableBehaviors: List<EnableBehaviorType>? = null,
    environment: com.urbanairship.android.layout.environment.ModelEnvironment,
    properties: ModelProperties
) : com.urbanairship.android.layout.model.BaseModel(
    ViewType.LABEL, backgroundColor, border, visibility, eventHandlers, enableBehaviors, environment, properties
) {

    /**
     * Flattens a LabelInfo: the content description comes from its accessibility part, and styling
     * and behaviour come from its base part.
     */
    constructor(
        info: LabelInfo,
        env: com.urbanairship.android.layout.environment.ModelEnvironment,
        props: ModelProperties
    ) : this(
        info.text,
        info.textAppearance,
        info.accessibility.contentDescription,
        info.base.backgroundColor,
        info.base.border,
        info.base.visibility,
        info.base.eventHandlers,
        info.base.enableBehaviors,
        env,
        props
    )

    override fun d(context: Context, viewEnvironment: ViewEnvironment): View {
        // Builds the view from the context and this model, and copies the view's id from this
        // model's j.
        return com.urbanairship.android.layout.view.c(context, this).apply { id = this@LabelModel.j }
    }
}
