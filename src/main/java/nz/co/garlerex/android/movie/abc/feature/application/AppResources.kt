/*
 * Implements all six resource interfaces over one injected Context, so classes that hold no
 * Context can read any kind of resource through one object. Strings, dimensions, integers and
 * plurals go through resource, which reads context.resources again on each access. Colours and
 * drawables go through ContextCompat.
 */
package nz.co.garlerex.android.movie.abc.feature.application

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import com.google.inject.Inject
import com.google.inject.Singleton

/**
 * Reads every kind of resource from the application context.
 */
@Singleton
class AppResources @Inject constructor(private val context: Context) :
    StringResources, ColorResources, DimensionResources, DrawableResources, IntegerResources, RawResource {

    override val resource: Resources
        get() = context.resources

    override fun getString(resId: Int): String = context.getString(resId)

    override fun getString(resId: Int, vararg formatArgs: Any?): String = context.getString(resId, *formatArgs)

    /**
     * With no format arguments it calls the overload that does no formatting. A plural text
     * holding a literal percent sign is then returned as written rather than parsed as a format.
     */
    override fun getPluralString(resId: Int, quantity: Int, vararg formatArgs: Any?): String =
        if (formatArgs.isEmpty()) resource.getQuantityString(resId, quantity)
        else resource.getQuantityString(resId, quantity, *formatArgs)

    /**
     * ContextCompat chooses the theme-aware colour lookup where the platform has one, and the
     * older lookup elsewhere.
     */
    override fun getColor(resId: Int): Int = ContextCompat.getColor(context, resId)

    override fun getDimension(resId: Int): Float = resource.getDimension(resId)

    override fun getDimensionPixelSize(resId: Int): Int = resource.getDimensionPixelSize(resId)

    override fun getDrawable(resId: Int): Drawable? = ContextCompat.getDrawable(context, resId)

    override fun getInteger(resId: Int): Int = resource.getInteger(resId)
}
