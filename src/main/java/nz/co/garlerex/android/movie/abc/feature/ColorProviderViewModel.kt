/*
 * Supplies the secondary accent color, preferring the value from UI flow settings and falling back
 * to the app's accent color resource.
 */
package nz.co.garlerex.android.movie.abc.feature

import androidx.annotation.ColorInt
import com.google.inject.Inject
import nz.co.garlerex.android.movie.abc.R
import nz.co.garlerex.android.movie.abc.dataprovider.settings.UiFlowSettings
import nz.co.garlerex.android.movie.abc.feature.application.ColorResources

class ColorProviderViewModel @Inject constructor(
    private val uiFlowSettings: UiFlowSettings,
    private val colorResources: ColorResources
) : IColorProviderViewModel {

    @ColorInt
    override fun getSecondaryAccentColor(): Int {
        // Only a null setting triggers the fallback; a configured 0 is returned as is.
        return uiFlowSettings.getSecondaryAccentColor() ?: colorResources.getColor(R.color.accent)
    }
}
