package nz.co.garlerex.android.movie.abc.purchaseflow;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.LinkedList;
import java.util.List;

import nz.co.garlerex.android.movie.abc.statemachine.State;
import nz.co.garlerex.android.movie.abc.statemachine.StateMachineFlowType;

/**
 * Keeps the place of a purchase flow that is to be resumed later.
 */
public interface ISavedPurchaseFlowStateProvider {

    /**
     * A flow and the path of screens to rebuild, from NONE up to the screen to resume at.
     */
    class SavedPurchaseFlowState implements Parcelable {

        public static final Creator<SavedPurchaseFlowState> CREATOR = new Creator<SavedPurchaseFlowState>() {
            @Override
            public SavedPurchaseFlowState createFromParcel(Parcel in) {
                StateMachineFlowType flowType = StateMachineFlowType.valueOf(in.readString());
                List<String> names = in.createStringArrayList();
                List<State> path = new LinkedList<>();
                for (String name : names) {
                    path.add(State.valueOf(name));
                }
                return new SavedPurchaseFlowState(flowType, path);
            }

            @Override
            public SavedPurchaseFlowState[] newArray(int size) {
                return new SavedPurchaseFlowState[size];
            }
        };

        private final StateMachineFlowType stateMachineFlowType;
        private final LinkedList<State> savedPath;

        public SavedPurchaseFlowState(StateMachineFlowType stateMachineFlowType, List<State> savedPath) {
            this.stateMachineFlowType = stateMachineFlowType;
            this.savedPath = new LinkedList<>(savedPath);
        }

        public StateMachineFlowType getStateMachineFlowType() {
            return stateMachineFlowType;
        }

        public LinkedList<State> getSavedPath() {
            return new LinkedList<>(savedPath);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(stateMachineFlowType.name());
            List<String> names = new LinkedList<>();
            for (State state : savedPath) {
                names.add(state.name());
            }
            dest.writeStringList(names);
        }
    }

    SavedPurchaseFlowState getSavedPurchaseFlowState();

    void setSavedPurchaseFlowState(SavedPurchaseFlowState state);
}
