package unnamed;

/**
 * Represents a function that accepts two arguments and produces a result.
 */
public interface TwoArgMapper<T1, T2,R> {

    /**
     * Computes function value for provided {@code value1} and {@code value2}.
     *
     * @param value1 first supplied value
     * @param value2 second supplied value
     * @return value of the computed function
     */
    R apply(T1 value1,T2 value2);
}
