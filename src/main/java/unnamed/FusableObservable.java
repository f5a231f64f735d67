package unnamed;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface FusableObservable<T> extends SimpleQueue<T> {
   int requestFusion(int mode);
}
