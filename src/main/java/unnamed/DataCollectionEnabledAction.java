/*
 * A component action that, when applied, writes the enabled flag captured at construction into the
 * component's data collection config.
 */
package unnamed;

/**
 * An action that updates the data collection enabled setting of a component.
 */

public final class DataCollectionEnabledAction extends ComponentAction {

    public final Component component;
    public final boolean enabled;

    public DataCollectionEnabledAction(Component component, boolean enabled) {
        super(component, true);
        this.component = component;
        this.enabled = enabled;
    }

    @Override
    public final void applyDataCollectionEnabled() {
        DataCollectionConfig dataCollectionConfig = component.config;
        // The config must exist by the time the action is applied; it is checked before the setter
        // is called.
        Preconditions.checkNotNull(dataCollectionConfig);
        dataCollectionConfig.setDataCollectionEnabled(enabled);
    }
}
