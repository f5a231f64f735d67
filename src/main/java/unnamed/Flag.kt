/*
 * Wraps a single on/off value, read through enabled.
 */
package unnamed

class Flag(val enabled: Boolean)
