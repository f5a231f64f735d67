/*
 * Three aliases of CurrencyFormatter; each names the very same type.
 */
package unnamed

/** The currency formatter, under the names the formatting and loyalty screens give it. */
typealias CurrencyFormatting = CurrencyFormatter
typealias CurrencyValueFormatter = CurrencyFormatter
typealias Formatter = CurrencyFormatter
