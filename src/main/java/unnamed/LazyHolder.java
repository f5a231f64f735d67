/*
 * Pairs a fixed DataSource3 with an initialized flag that starts false.
 */
package unnamed;

public final class LazyHolder
{
	public final DataSource3 source;
	public boolean initialized;
	
	public LazyHolder(final DataSource3 source) {
		this.initialized = false;
		this.source = source;
	}
}
