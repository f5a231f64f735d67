/*
 * Request that carries two integer values and a payload, passing false and the text to
 * BaseRequest.
 */
package unnamed;

public final class CcaContinueRequest extends BaseRequest {

    public int primaryValue;

    public int secondaryValue;

    public CcaPayload payload;

    public CcaContinueRequest(int primaryValue, int secondaryValue, CcaPayload payload, String text) {
        super(false, text);
        this.primaryValue = primaryValue;
        this.secondaryValue = secondaryValue;
        // Stores a new CcaPayload built from the argument, not the caller's own object.
        this.payload = new CcaPayload(payload);
    }


}
