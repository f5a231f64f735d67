/*
 * Bundles a Context with a primary and a secondary NetworkConfig, all received through the
 * injectable constructor.
 */
package unnamed;

import android.content.Context;

public final class ComponentHolder {

  public final Context context;
  public final NetworkConfig primaryStore;
  public final NetworkConfig secondaryStore;

  /**
   * The two NetworkConfig arguments are stored in the order given.
   */
  @Injectable
  public ComponentHolder(
      Context context,
      NetworkConfig primaryStore,
      NetworkConfig secondaryStore) {
    this.context = context;
    this.primaryStore = primaryStore;
    this.secondaryStore = secondaryStore;
  }

}
