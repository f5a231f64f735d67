package unnamed;

public class TaggedKey extends RequestBase
{
	public KeyParams2 Cardinal;
	
	public TaggedKey(final boolean flag, final KeyParams2 cardinal) {
		super(flag);
		this.Cardinal = cardinal;
	}
	
	/**
	 * Equality depends only on Cardinal; the flag passed to the superclass is ignored. A null o
	 * gives false.
	 */
	@Override
	public boolean equals(final Object o) {
		if (!(o instanceof TaggedKey)) {
			return false;
		}
		final TaggedKey taggedKey = (TaggedKey)o;
		final KeyParams2 cardinal = this.Cardinal;
		if (cardinal == null) {
			return taggedKey.Cardinal == null;
		}
		return cardinal.equals(taggedKey.Cardinal);
	}
	
	/**
	 * Cardinal's hash, XORed with 1 when configure() returns false; a null Cardinal gives 0 or 1.
	 */
	@Override
	public int hashCode() {
		int base = 0;
		if (!this.configure()) {
			base = 1;
		}
		int hashCode = base;
		if (this.Cardinal != null) {
			hashCode = (base ^ this.Cardinal.hashCode());
		}
		return hashCode;
	}
}
