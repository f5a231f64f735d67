/*
 * Callback interface with one method that receives a single result argument.
 */
package unnamed;

public interface Callback {
    void onResult(com.cardinalcommerce.a.r r);
}
