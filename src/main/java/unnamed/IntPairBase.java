/*
 * Abstract base with two public mutable int fields, startInclusive and endExclusive.
 */
package unnamed;

public abstract class IntPairBase
{
	public int startInclusive;
	public int endExclusive;
}
