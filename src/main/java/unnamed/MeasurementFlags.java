/*
 * Exposes a client-session-id config flag through Lockable: isLocked unboxes the flag's current
 * value and release does nothing. The flag is built once, at class load, from the app context.
 */
package unnamed;

public final class MeasurementFlags implements Lockable {
    public static final BooleanFlag sessionIdEnabledFlag;

    @Override
    public final void release() {};

    @Override
    public final boolean isLocked() {
        return (Boolean)sessionIdEnabledFlag.get();
    }

    static {
        sessionIdEnabledFlag =
                (new ConfigBuilder(AppContextProvider.get()))
                        .withGservicesSkipped()
                        .withSkipCache()
                        .booleanFlag("measurement.sessionid.enable_client_session_id", true);
    }
}
