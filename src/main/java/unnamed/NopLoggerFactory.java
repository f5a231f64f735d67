package unnamed;

public final class NopLoggerFactory implements ILoggerFactory
{
    @Override
    public LogWriter getLogger(String name) {
        return LogWriter.NOP_LOGGER;
    }
}
