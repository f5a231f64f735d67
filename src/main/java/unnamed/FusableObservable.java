package unnamed;

public interface FusableObservable<T> extends Observable2<T> {
   int requestFusion(int mode);
}
