package unnamed;

import java.util.List;

/**
 * Emits true only if every result is granted. The first denial short-circuits to false.
 */
public final class AllGrantedMapper implements Function2<List<PermissionResult>, LoyaltyDataObservable<Boolean>> {

  @Override
  public LoyaltyDataObservable<Boolean> apply(List<PermissionResult> permissions) {
      if (permissions.isEmpty()) {
          // An empty list emits nothing.
          return EmptyObservable.EMPTY;
      }

      // Transform a list of PermissionResult objects into a single Boolean
      for (PermissionResult p : permissions) {
          if (!p.granted) {
              return LoyaltyDataObservable.just(false);
          }
      }
      return LoyaltyDataObservable.just(true);
  }
}
