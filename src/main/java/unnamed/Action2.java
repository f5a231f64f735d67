package unnamed;

/**
 * Represents an operation with no input and no output.
 */
public interface Action2 {

	/**
	 * Declares no members, so implementing it adds nothing to satisfy.
	 */
	public interface Marker {
	}

	void execute();
}
