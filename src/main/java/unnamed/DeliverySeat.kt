package unnamed

import nz.co.garlerex.android.framework.model.SelectedSeat

/** A selected seat of the order, under the names the seat map and delivery screens give it. */
typealias DeliverySeat = SelectedSeat
