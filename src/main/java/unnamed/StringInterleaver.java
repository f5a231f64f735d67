package unnamed;

public final class StringInterleaver {

	/**
	 * This method will create a String with each char of the two incoming Strings being alternatively taken one at a time.
	 * The first String must be as long as the second or one char longer.
	 * For example:
	 * - interleave("hello","owor") = "hoewlolro"
	 * - interleave("hell","owor") = "hoewlolr"
	 * - interleave("hell","oworlds") => IllegalArgumentException
	 * - interleave("oworlds","hell") => IllegalArgumentException
	 *
	 * @param first String to be interleaved
	 * @param second String to be interleaved
	 * @return the result of the interleaving
	 */
	public static String interleave(String first, String second){
		// first must be equal in length to second or one char longer. Null arguments throw
		// NullPointerException.
		if ( first.length() - second.length() < 0 || first.length() - second.length() > 1){
			throw new IllegalArgumentException("Invalid input received");
		}

		StringBuilder sb = new StringBuilder(first.length() + second.length());
		for(int i = 0 ; i< first.length(); i++){
			sb.append(first.charAt(i));
			// second may be one shorter, so its index is checked; for example, "abc" and "de" give
			// "adbec".
			if ( second.length() > i){
				sb.append(second.charAt(i));
			}
		}
		return sb.toString();
	}
}
