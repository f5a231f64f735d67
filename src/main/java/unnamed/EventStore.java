package unnamed;

import androidx.annotation.NonNull;

public interface EventStore {
   boolean isReady();

   boolean contains(@NonNull String id);

   @NonNull
   CacheEntry getEntry(@NonNull String id);

   void store(@NonNull String id, @NonNull String value, long time, @NonNull EventPayload payload);
}
