package unnamed;

public interface ILoggerFactory {
   Logger getLogger(String name);
}
