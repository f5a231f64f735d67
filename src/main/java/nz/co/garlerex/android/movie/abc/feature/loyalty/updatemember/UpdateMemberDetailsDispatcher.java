package nz.co.garlerex.android.movie.abc.feature.loyalty.updatemember;

import io.reactivex.functions.Function;
import unnamed.OneArgFunction;
import io.reactivex.functions.Consumer;

// Forwards to the lambda body picked by the selector.
public final class UpdateMemberDetailsDispatcher implements Function, Consumer {

    /**
     * Fixed at construction; accept numbers 0 to 6 and apply numbers 0 to 2 are separate tables.
     */
    public final int selector;

    public final OneArgFunction arguments;

    public UpdateMemberDetailsDispatcher(OneArgFunction arg, int sel) {
        this.selector = sel;
        this.arguments = arg;
    }

    /**
     * Any selector outside 0 to 5 ends up in the delete-error handler, not only 6.
     */
    @Override
    public void accept(Object obj) {
        switch (selector) {
            case 0: UpdateMemberDetailsViewModelImpl$loadForm$2.acceptInvokeResult(obj, arguments); return;
            case 1: UpdateMemberDetailsFragment.acceptViewEvent(obj, arguments); return;
            case 2: UpdateMemberDetailsFragment.acceptViewState(obj, arguments); return;
            case 3: UpdateMemberDetailsFragment.acceptViewAction(obj, arguments); return;
            case 4: UpdateMemberDetailsFragment.acceptViewResult(obj, arguments); return;
            case 5: UpdateMemberDetailsViewModelImpl.acceptDeleteMemberResult(obj, arguments); return;
            default: /* case 6 */ UpdateMemberDetailsViewModelImpl.acceptDeleteMemberError(obj, arguments); return;
        }
    }

    /**
     * Any selector other than 0 and 1 maps through mapSubmitFormToSingle.
     */
    @Override
    public Object apply(Object obj) {
        switch (selector) {
            case 0: return UpdateMemberDetailsViewModelImpl$loadForm$2.mapInvokeToBoolean(obj, arguments);
            case 1: return UpdateMemberDetailsViewModelImpl.mapSubmitFormToArray(obj, arguments); // case 1
            default: /* case 2 */ return UpdateMemberDetailsViewModelImpl.mapSubmitFormToSingle(obj, arguments);
        }
    }
}
