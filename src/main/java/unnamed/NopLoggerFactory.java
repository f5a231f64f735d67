/*
 * Returns the shared SLF4J no-op logger for every name, so nothing is logged.
 */
package unnamed;

public final class NopLoggerFactory implements ILoggerFactory
{
    @Override
    public org.slf4j.Logger getLogger(String name) {
        return org.slf4j.helpers.NOPLogger.NOP_LOGGER;
    }
}
