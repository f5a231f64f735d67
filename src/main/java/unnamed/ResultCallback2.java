/*
 * Callback receiving a single result, which may be null.
 */
package unnamed;

import androidx.annotation.Nullable;

public interface ResultCallback2<T>
{
	void onResult(@Nullable T result);
}
