package nz.co.garlerex.android.movie.abc.feature.deals.selection;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function class serves several call sites; the int passed at construction names which
 * call site's lambda select$inlined is, and apply hands the value to it and returns its result.
 */
public final class DealSelectionFunction implements Function {
    public final int $arity;
    public final OneArgFunction select$inlined;

    public DealSelectionFunction(OneArgFunction oneArgFunction, int i) {
        this.$arity = i;
        this.select$inlined = oneArgFunction;
    }

    @Override
    public final Object apply(Object obj) {
        // Only 0 has its own case; any other value, negative included, falls to the default
        // branch.
        switch (this.$arity) {
            case 0:
                return this.select$inlined.invoke(obj);
            default:
                return this.select$inlined.invoke(obj);
        }
    }
}
