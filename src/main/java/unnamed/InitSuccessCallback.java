/*
 * Adapts a KeyEncoder into an ObjectSource by wrapping the encoder's elements in a
 * SequenceMessage.
 */
package unnamed;

import java.io.IOException;

public final class InitSuccessCallback implements ObjectSource {

    public final KeyEncoder delegate;

    public InitSuccessCallback(KeyEncoder keyEncoder) {
        this.delegate = keyEncoder;
    }

    @Override
    public final d83 init() throws IOException {
        return new SequenceMessage(this.delegate.readElements());
    }

    /**
     * Same result as init, but an IOException is rethrown as IllegalStateException, so callers
     * need no checked handling.
     */
    @Override
    public final d83 onCReqSuccess() {
        try {
            return init();
        } catch (IOException e) {
            throw new IllegalStateException(e.getMessage());
        }
    }
}
