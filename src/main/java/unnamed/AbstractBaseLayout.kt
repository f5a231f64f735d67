/*
 * Adds no members; only gives BaseLayout an abstract, module-internal subtype.
 */
package unnamed

internal abstract class AbstractBaseLayout : BaseLayout()
