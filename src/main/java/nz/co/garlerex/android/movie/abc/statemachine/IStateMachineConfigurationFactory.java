/*
 * Gives the configuration for a flow type and, separately, that flow's default first state.
 */
package nz.co.garlerex.android.movie.abc.statemachine;

import androidx.annotation.NonNull;

public interface IStateMachineConfigurationFactory {

    IStateMachineConfiguration getConfigurationForFlow(@NonNull StateMachineFlowType flowType);

    State getDefaultInitialStateForFlow(StateMachineFlowType flowType);
}
