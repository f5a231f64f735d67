/*
 * Models a pager indicator for the layout engine. It keeps the page bindings and page index, and
 * passes its styling through to BaseModel under ViewType.PAGER_INDICATOR. The secondary
 * constructor unpacks a PagerIndicatorInfo. d builds a PagerIndicatorView that refers back to this
 * model, f launches a coroutine for a given view, and b gives the optional listener to the base
 * class.
 */
package unnamed

import android.content.Context
import android.view.View
import com.urbanairship.android.layout.model.f0
import com.urbanairship.android.layout.model.BaseModel
import java.util.HashMap

public class PagerIndicatorModel(
    @JvmField public val bindings: PagerIndicatorInfo.PagerIndicatorBindings,
    @JvmField public val pageIndex: Int,
    backgroundColor: Color? = null,
    border: Border? = null,
    size: Size? = null,
    constraints: List<Constraint>? = null,
    margin: List<Margin>? = null,
    environment: com.urbanairship.android.layout.environment.ModelEnvironment,
    properties: ModelProperties
) : BaseModel<PagerIndicatorView, PagerIndicatorModel.PageSelectionListener>(
    ViewType.PAGER_INDICATOR,
    backgroundColor,
    border,
    size,
    constraints,
    margin,
    environment,
    properties
) {

    /**
     * Bindings and index come from info itself; the five styling values come from info.baseInfo.
     */
    public constructor(
        info: PagerIndicatorInfo,
        env: com.urbanairship.android.layout.environment.ModelEnvironment,
        props: ModelProperties
    ) : this(
        bindings = info.bindings,
        pageIndex = info.pageIndex,
        backgroundColor = info.baseInfo.backgroundColor,
        border = info.baseInfo.border,
        size = info.baseInfo.size,
        constraints = info.baseInfo.constraints,
        margin = info.baseInfo.margin,
        environment = env,
        properties = props
    )

    @JvmField
    public var listener: PageSelectionListener? = null

    @JvmField
    public val viewIdMap: HashMap<Int, Int> = HashMap()

    /**
     * Returns null until a listener is assigned to the field.
     */
    override fun b(): PageSelectionListener? = listener

    /**
     * The view takes the id j from the base model, so every view this model creates carries the
     * same id.
     */
    override fun d(context: Context, viewEnvironment: ViewEnvironment): View =
        PagerIndicatorView(context, this).apply { id = j }

    /**
     * The launched block is built from this model alone; the view parameter is not handed to it.
     */
    override fun f(view: PagerIndicatorView) {
        // Mask 3 leaves the coroutine context and start mode at their defaults.
        CoroutineBuilders.launch(k, null, null, f0(this, null), 3)
    }

    /**
     * Reports a page change as the previous and the new index.
     */
    public interface PageSelectionListener : BaseModel.a {
        public fun onPageSelected(oldIndex: Int, newIndex: Int)
    }
}
