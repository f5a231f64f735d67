package nz.co.garlerex.android.movie.abc.feature.deals.selection;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;

/**
 * One Function class serves several call sites; the int passed at construction picks which lambda
 * body apply runs, and select$inlined is handed to it unchanged.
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
                return DealListItemViewModelImpl$requestDetail$1.applyInvokeLambda(obj, this.select$inlined);
            default:
                return DealListItemViewModelImpl.applyRequestDetail(obj, this.select$inlined);
        }
    }
}
