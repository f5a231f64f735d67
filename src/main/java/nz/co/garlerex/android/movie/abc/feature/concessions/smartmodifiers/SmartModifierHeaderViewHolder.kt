/*
 * Header row holder: it only wraps the binding's root view and binds no row data.
 */
package nz.co.garlerex.android.movie.abc.feature.concessions.smartmodifiers

import nz.co.garlerex.android.movie.abc.databinding.SmartModifierHeaderBinding

class SmartModifierHeaderViewHolder(binding: SmartModifierHeaderBinding) :
        SmartModifierViewHolder(binding.root)
