/*
 * Exposes the libcore Memory class object; the static block references the class when this holder
 * is initialized.
 */
package unnamed;

import libcore.io.Memory;

public final class MemoryClassHolder {

    public static final int defaultMode = 0;

    static {
        Class<Memory> memoryClass = Memory.class;
    }

    public static Class getMemoryClass() {
        return Memory.class;
    }
}
