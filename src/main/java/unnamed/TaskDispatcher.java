package unnamed;

import java.util.List;
import java.util.concurrent.Callable;

import nz.co.garlerex.android.movie.abc.service.odata.ODataApiImpl;

/**
 * Builds the advertising media request of the OData API for a list of profile ids, once the
 * deferred Single is subscribed to. (The shrunk app merged this with many library and app
 * callables into one class; only the case the app's own code still builds, kind 10, is kept.)
 */
public final class TaskDispatcher implements Callable {
    public final Object target;
    public final Object argument;
    public final int kind;

    public TaskDispatcher(int kind,Object target, Object argument) {
        this.target = target;
        this.argument = argument;
        this.kind = kind;
    }

    @Override
    public final Object call() {
        return ODataApiImpl.createAdvertisingMediaRequest((ODataApiImpl) target, (List) argument);
    }
}
