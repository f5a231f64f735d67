/*
 * Lists four visibility levels; ordinals run from PUBLIC 0 to PRIVATE 3.
 */
package unnamed

enum class Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;
}
