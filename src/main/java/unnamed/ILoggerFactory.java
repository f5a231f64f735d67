package unnamed;

import org.slf4j.Logger;

public interface ILoggerFactory {
   Logger getLogger(String name);
}
