/*
 * Builds the shared DefaultSettings once at class load, then constructs an Initializer.
 */
package unnamed;

public final class DefaultsHolder {
	public static final DefaultSettings defaultInstance;

	static {
		defaultInstance = new DefaultSettings();
		new Initializer();
	}
}
