/*
 * Builds a descriptor string of name/version pairs. A fixed part comes from the set given at
 * construction. On each describe call, the pairs currently in the shared ProviderStore are
 * appended.
 */
package unnamed;

import java.util.Collections;
import java.util.Iterator;
import java.util.Set;

public final class ProviderDescriptor implements Describable {
    public final String description;
    public final ProviderStore store;

    public ProviderDescriptor(Set<NamedProvider> set, ProviderStore providerStore) {
        this.description = joinPairs(set);
        this.store = providerStore;
    }

    /**
     * Pairs are separated by single spaces with no trailing space, in the set's iteration order.
     * For example, {a 1, b 2} gives "a/1 b/2", and an empty set gives an empty string.
     */
    public static String joinPairs(Set<NamedProvider> set) {
        StringBuilder sb = new StringBuilder();
        Iterator<NamedProvider> it = set.iterator();
        while (it.hasNext()) {
            NamedProvider next = it.next();
            sb.append(next.getName());
            sb.append('/');
            sb.append(next.getVersion());
            if (it.hasNext()) {
                sb.append(' ');
            }
        }
        return sb.toString();
    }

    @Override
    public final String describe() {
        ProviderStore providerStore = this.store;
        Set<NamedProvider> providers;
        synchronized (providerStore.entries) {
            providers = Collections.unmodifiableSet(providerStore.entries);
        }
        // With no stored providers, the fixed description is returned with no trailing space.
        if (providers.isEmpty()) {
            return this.description;
        }
        StringBuilder builder = new StringBuilder().append(this.description).append(' ');
        synchronized (providerStore.entries) {
            providers = Collections.unmodifiableSet(providerStore.entries);
        }
        return builder.append(joinPairs(providers)).toString();
    }
}
