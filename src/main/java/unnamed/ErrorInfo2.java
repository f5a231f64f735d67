/*
 * Immutable pair of an integer code and a message string.
 */
package unnamed;

public final class ErrorInfo2
{
	public final int code;
	public final String message;
	
	public ErrorInfo2(final int code, final String message) {
		this.code = code;
		this.message = message;
	}
}
