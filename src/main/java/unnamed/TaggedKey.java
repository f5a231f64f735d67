/*
 * Request holding a KeyParams2 in Cardinal alongside the flag passed to the superclass; equality
 * depends on Cardinal alone.
 */
package unnamed;

public class TaggedKey extends RequestBase
{
	public KeyParams2 Cardinal;
	
	public TaggedKey(final boolean flag, final KeyParams2 cardinal) {
		super(flag);
		this.Cardinal = cardinal;
	}
	
	@Override
	public boolean equals(final Object o) {
		// instanceof is also false for null, and a TaggedKey subclass instance can compare equal.
		if (!(o instanceof TaggedKey)) {
			return false;
		}
		final TaggedKey taggedKey = (TaggedKey)o;
		final KeyParams2 cardinal = this.Cardinal;
		// Two keys whose Cardinal is null are equal.
		if (cardinal == null) {
			return taggedKey.Cardinal == null;
		}
		return cardinal.equals(taggedKey.Cardinal);
	}
	
	/**
	 * Cardinal's hash; a null Cardinal gives 0. The superclass flag is ignored, as in equals.
	 */
	@Override
	public int hashCode() {
		int hashCode = 0;
		if (this.Cardinal != null) {
			hashCode = this.Cardinal.hashCode();
		}
		return hashCode;
	}
}
