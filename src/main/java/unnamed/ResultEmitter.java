package unnamed;

/**
 * Source callback that receives an emitter through which it pushes results.
 */
public interface ResultEmitter<T> {

    void subscribe(ValueEmitter<T> emitter);

}
