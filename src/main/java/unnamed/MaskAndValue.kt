/*
 * Declares two integer properties, mask and value, for implementers to supply.
 */
package unnamed

interface MaskAndValue {
    val mask: Int
    val value: Int
}
