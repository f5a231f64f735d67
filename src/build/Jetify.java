/*
 * The build's stand-in for the Android build's Jetifier: rewrites a library jar compiled against the
 * support library so that its classes name the AndroidX ones (only the names that the jars given
 * here use). Run by the pom on material-calendarview's classes.jar before its classes are unpacked.
 * Usage: java Jetify.java JAR...
 */
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassWriter;
import org.objectweb.asm.commons.ClassRemapper;
import org.objectweb.asm.commons.Remapper;

/**
 * Rewrites each jar given in place: every entry is copied into a new jar, classes pass through
 * REMAPPER on the way, and the new jar then replaces the old one.
 */
public class Jetify {

    /** Support library class or package (ending in /) to its AndroidX name, as Jetifier maps them. */
    static final Map<String, String> MAP = Map.of(
            "android/support/annotation/", "androidx/annotation/",
            "android/support/v4/util/SparseArrayCompat", "androidx/collection/SparseArrayCompat",
            "android/support/v4/view/ViewPager", "androidx/viewpager/widget/ViewPager",
            "android/support/v4/view/PagerAdapter", "androidx/viewpager/widget/PagerAdapter");

    @SuppressWarnings("deprecation")
    static final Remapper REMAPPER = new Remapper() {
        @Override
        public String map(String name) {
            for (Map.Entry<String, String> e : MAP.entrySet()) {
                String from = e.getKey();
                // A package key takes only classes directly inside it, so
                // "android/support/annotation/NonNull" becomes "androidx/annotation/NonNull", but
                // a name with a further '/' after the prefix is kept. A class key takes the class
                // and its nested classes, so
                // "android/support/v4/view/ViewPager$OnPageChangeListener" becomes
                // "androidx/viewpager/widget/ViewPager$OnPageChangeListener", while
                // "android/support/v4/view/ViewPagerCompat" is left alone.
                if (from.endsWith("/") ? name.startsWith(from) && name.indexOf('/', from.length()) < 0
                        : name.equals(from) || name.startsWith(from + "$")) {
                    return e.getValue() + name.substring(from.length());
                }
            }
            return name;
        }
    };

    public static void main(String[] args) throws Exception {
        for (String arg : args) {
            // Made absolute so that getParent is not null when the argument is a bare file name.
            Path jar = Path.of(arg).toAbsolutePath();
            // Created beside the jar so that the move below stays on one file system; if the
            // rewrite throws, the original jar is left untouched.
            Path out = Files.createTempFile(jar.getParent(), "jetified", ".jar");
            try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar));
                 ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(out))) {
                for (ZipEntry entry; (entry = in.getNextEntry()) != null; ) {
                    byte[] bytes = in.readAllBytes();
                    if (entry.getName().endsWith(".class")) {
                        ClassReader reader = new ClassReader(bytes);
                        // With flags 0 nothing is recomputed: stack sizes and frames come from the
                        // class as read, and they still hold because renaming alters no
                        // instruction.
                        ClassWriter writer = new ClassWriter(0);
                        reader.accept(new ClassRemapper(writer, REMAPPER), 0);
                        bytes = writer.toByteArray();
                    }
                    // a new entry, dated now, so that the unpacking after this replaces older copies
                    zip.putNextEntry(new ZipEntry(entry.getName()));
                    zip.write(bytes);
                    zip.closeEntry();
                }
            }
            // Reached only after both streams are closed, so the new jar is complete before it
            // replaces the original.
            Files.move(out, jar, StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
