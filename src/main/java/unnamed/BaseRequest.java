/*
 * Abstract base whose constructor passes null and zero flags to NodeStub.
 */
package unnamed;

public abstract class BaseRequest extends NodeStub implements RemoteService {

    public static final int DEFAULT_FLAGS = 0;

    protected BaseRequest() {
        super(null, DEFAULT_FLAGS);
    }
}
