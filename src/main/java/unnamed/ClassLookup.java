/*
 * Maps a Java class to ClassInfo and says whether it is supported.
 */
package unnamed;

public interface ClassLookup
{
    ClassInfo resolve(Class<?> type);

    boolean isSupported(Class<?> type);
}
