/*
 * Three aliases that all denote SeatAssignment, so they can be used interchangeably.
 */
package unnamed

/** A seat of the seat layout, under the names the seat map screens give it. */
typealias OcapiSeat = SeatAssignment
typealias RowSeat = SeatAssignment
typealias SeatData = SeatAssignment
