/*
 * Wraps one ClientHandle in a final field, passed through Preconditions3.checkNotNull first.
 */
package unnamed;

import androidx.annotation.NonNull;

public final class ClientHolder {
    public final ClientHandle client;

    public ClientHolder(@NonNull ClientHandle client) {
        Preconditions3.checkNotNull(client);
        this.client = client;
    }
}
