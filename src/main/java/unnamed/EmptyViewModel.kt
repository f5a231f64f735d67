/*
 * Models an empty layout view: BaseModel receives ViewType.EMPTY_VIEW with optional size,
 * background, border, items and overlays, and rendering creates an EmptyViewWidget. The secondary
 * constructor fills every layout part from a parsed model's config.
 */
package unnamed

import android.content.Context
import android.view.View
import com.urbanairship.android.layout.environment.ModelEnvironment
import com.urbanairship.android.layout.model.BaseModel

/**
 * Empty view model.
 */
internal class EmptyViewModel(
    size: Size? = null,
    background: Background? = null,
    border: Border? = null,
    items: List<ViewItem>? = null,
    overlays: List<Overlay>? = null,
    environment: ModelEnvironment,
    properties: ModelProperties
) : BaseModel(ViewType.EMPTY_VIEW, size, background, border, items, overlays, environment, properties) {

    override fun d(context: Context, viewEnvironment: ViewEnvironment): View {
        // The widget gets this model and takes this model's j value as its view id.
        return EmptyViewWidget(context, this).apply { id = this@EmptyViewModel.j }
    }

    /**
     * Copies every layout part from info.config and passes the environment and properties
     * unchanged.
     */
    constructor(info: TypedJsonModel, env: ModelEnvironment, props: ModelProperties) : this(
        size = info.config.size,
        background = info.config.background,
        border = info.config.border,
        items = info.config.items,
        overlays = info.config.overlays,
        environment = env,
        properties = props
    )


}
