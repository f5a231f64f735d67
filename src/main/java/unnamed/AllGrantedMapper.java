package unnamed;

import java.util.List;
import io.reactivex.Observable;
import io.reactivex.functions.Function;
import io.reactivex.internal.operators.observable.ObservableEmpty;

/**
 * Emits true only if every result is granted. The first denial short-circuits to false.
 */
public final class AllGrantedMapper implements Function<List<PermissionResult>, Observable<Boolean>> {

  @Override
  public Observable<Boolean> apply(List<PermissionResult> permissions) {
      if (permissions.isEmpty()) {
          // An empty list emits nothing.
          return Observable.empty();
      }

      // Transform a list of PermissionResult objects into a single Boolean
      for (PermissionResult p : permissions) {
          if (!p.granted) {
              return Observable.just(false);
          }
      }
      return Observable.just(true);
  }
}
