/*
 * Abstract value type with origin, file and key accessors; AutoValue generates the implementing
 * subclass and its equality.
 */
package unnamed;

import com.google.auto.value.AutoValue;

import java.io.File;

@AutoValue
public abstract class FileKey {
    public abstract FileOrigin getOrigin();

    public abstract File getFile();

    public abstract String getKey();

    public FileKey() {
    }
}
