/*
 * Maps trigger items, plus a marker when every permission is already granted, through
 * RequestMapper. It groups the results by permission count and passes each group to
 * AllGrantedMapper.
 */
package unnamed;

import io.reactivex.internal.operators.observable.ObservableBuffer;

import java.util.concurrent.Callable;
import io.reactivex.Observable;
import io.reactivex.internal.operators.observable.ObservableEmpty;

public final class PermissionRequest {
  public final PermissionManager manager;
  public final String[] permissions;

  public PermissionRequest(PermissionManager rxPermissions, String[] permissions) {
    this.manager = rxPermissions;
    this.permissions = permissions;
  }

  public final ObservableSource<Boolean> request(
      final Observable<Object> trigger) {
    final PermissionManager manager = this.manager;
    String[] permissions = this.permissions;

    Observable<?> o = null;
    if (permissions == null || permissions.length == 0) {
      throw new IllegalArgumentException("RxPermissions.request/requestEach requires at least one input permission");
    }
    for (String permission : permissions) {
      if (!manager.registry
          .grants.containsKey(permission)) {
        // A permission missing from the grants map makes the tail empty, so concat emits only the
        // trigger's items.
        o = ObservableEmpty.INSTANCE;
        break;
      }
    }

    if (o == null) {
      o = Observable.just(PermissionManager.EMPTY_RESULT);
    }

    // With a null trigger only the single marker is used, and the grants check above has no
    // effect.
    Observable observable = (trigger == null
        ? Observable.just(PermissionManager.EMPTY_RESULT)
        : Observable.concat(trigger, o))
        .map(new RequestMapper(manager, permissions));

    // Count serves as both size and skip, so for three permissions the buffers are non-overlapping
    // groups of three.
    final int count = permissions.length;
    Callable callable = ArrayListSupplier.asCallable();
    ObjectHelper.verifyPositive(count, "count");
    ObjectHelper.verifyPositive(count, "skip");
    if (callable == null) {
      throw new NullPointerException("bufferSupplier is null");
    }
    return new ObservableBuffer<>(observable, count, count, callable)
        .map(new AllGrantedMapper());
  }

}
