/*
 * An immutable file, line and column position, built from a name, a SAX Locator or nothing, that
 * renders as a message prefix. The constructor turns names given as file: URIs into paths and
 * caches the latest conversion on the shared FileUtils instance. Equality and hashing both go
 * through toString.
 */
package unnamed;

import java.io.Serializable;

import org.xml.sax.Locator;

public final class SourceLocation implements Serializable {
    /**
     * Has a null file name, so it prints as an empty string and equals any location whose file
     * name is null.
     */
    public static final SourceLocation UNKNOWN_LOCATION = new SourceLocation();
    private static final long serialVersionUID = 1;
    private static final FileUtils FILE_UTILS = FileUtils.INSTANCE;
    private final String fileName;
    private final int lineNumber;
    private final int columnNumber;

    private SourceLocation() {
        this((String) null, 0, 0);
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Compares the printed forms, so the column never matters: ("a.xml", 3, 5) equals
        // ("a.xml", 3, 9).
        if (obj.getClass() == SourceLocation.class) {
            return toString().equals(obj.toString());
        }
        return false;
    }

    public int getColumnNumber() {
        return this.columnNumber;
    }

    public String getFileName() {
        return this.fileName;
    }

    public int getLineNumber() {
        return this.lineNumber;
    }

    @Override // java.lang.Object
    public int hashCode() {
        return toString().hashCode();
    }

    @Override // java.lang.Object
    public String toString() {
        StringBuffer stringBuffer = new StringBuffer();
        String name = this.fileName;
        if (name != null) {
            stringBuffer.append(name);
            if (this.lineNumber != 0) {
                stringBuffer.append(":");
                stringBuffer.append(this.lineNumber);
            }
            stringBuffer.append(": ");
        }
        return stringBuffer.toString();
    }

    public SourceLocation(String fileName) {
        this(fileName, 0, 0);
    }

    public SourceLocation(Locator locator) {
        this(locator.getSystemId(), locator.getLineNumber(), locator.getColumnNumber());
    }

    public SourceLocation(String fileName, int lineNumber, int columnNumber) {
        if (fileName != null && fileName.startsWith("file:")) {
            FileUtils fileUtils = FILE_UTILS;
            // The last converted URI is cached on the shared instance
            synchronized (fileUtils.cacheLock) {
                // A repeat of the last converted URI reuses the cached path and skips conversion;
                // the lock keeps the URI and path pair consistent across threads.
                if (fileName.equals(fileUtils.cachedUri)) {
                    fileName = fileUtils.cachedPath;
                } else {
                    String path = PathUtils.fromUri(fileName);
                    if (FileUtils.needsResolving(path)) {
                        path = FileUtils.resolveFile(path).getAbsolutePath();
                    }
                    fileUtils.cachedUri = fileName;
                    fileUtils.cachedPath = path;
                    fileName = path;
                }
            }
        }
        this.fileName = fileName;
        this.lineNumber = lineNumber;
        this.columnNumber = columnNumber;
    }
}
