package unnamed;

import java.util.Map;

import nz.co.garlerex.android.movie.abc.service.odata.ODataApiImpl;
import io.reactivex.SingleEmitter;
import io.reactivex.SingleOnSubscribe;
import io.reactivex.internal.operators.single.SingleCreate;

/**
 * Sends an OData GET request once its Single is subscribed to. (The shrunk app merged this with
 * many library callbacks into one class; only the case the app's own code builds, kind 15, is
 * kept here.)
 */
public final class MultiCallback implements SingleOnSubscribe {

    public final int kind;

    public final Object owner;

    public final Object extra;

    public final Object argument;

    public final Object last;

    /**
     * Slots are assigned by name, so the fifth parameter lands in argument and the fourth in last,
     * not in parameter order.
     */
    public MultiCallback(int kind, Object owner, Object extra, Object last, String argument) {

        this.kind = kind;

        this.owner = owner;

        this.extra = extra;

        this.argument = argument;

        this.last = last;

    }

    @Override
    public final void subscribe(SingleEmitter singleEmitter) {
        ODataApiImpl.startRequestGet((ODataApiImpl) owner, (String) argument, (Class) extra, (Map) last,
                singleEmitter);
    }
}
