/*
 * Lazily creates and returns one shared InstanceHolder, updating the static state or counter
 * fields as it goes. Each bit expression reduces to a field plus a constant, taken mod 128, and
 * the parity of the sum picks a branch.
 */
package unnamed;

public final class InstanceHolder {
    public static InstanceHolder instance = null;
    public static int state;
    public static int counter = 1;

    public static InstanceHolder getInstance() {
        int current = counter;
        int low = current & 0x29;
        // sum equals counter + 0x29. With counter 1 it is 42, which is even, so the else branch
        // runs and creates the instance only when none exists.
        int sum = ((current | 0x29) & ~low) - ~(low << 1) - 1;
        state = sum % 128;
        created: {
            if (sum % 2 != 0) {
                InstanceHolder existing = instance;
                // Division by zero: this branch always throws ArithmeticException.
                int trap = 65 / 0;
                if (existing != null) {
                    break created;
                }
            } else if (instance != null) {
                break created;
            }
            instance = new InstanceHolder();
            int afterCreate = counter;
            int step = ((afterCreate | 0x69) << 1) - (afterCreate ^ 0x69);
            state = step % 128;
        }
        InstanceHolder result = instance;
        int last = counter;
        int lowBits = last & 0x1f;
        int highBits = -(-(last ^ 0x1f | lowBits));
        // total equals last + 0x1f, so state ends as (counter + 31) % 128.
        int total = (lowBits & highBits) + (highBits | lowBits);
        state = total % 128;
        return result;
    }

    public static void abort() {
        int current = counter;
        int low = current & 0x55;
        int high = -(-(current ^ 0x55 | low));
        // sum equals counter + 0x55, and mixed below equals next + 0x75. The method returns only
        // when sum is even and mixed is odd; otherwise throw null raises NullPointerException.
        // With counter 1, sum is 86 and mixed is 203, so counter becomes 75 and it returns.
        int sum = (low & high) + (high | low);
        int next = sum % 128;
        state = next;
        if (sum % 2 == 0) {
            int masked = next & 0x75;
            int mixed = ((next ^ 0x75 | masked) << 1) - ~-((next | 0x75) & ~masked) - 1;
            counter = mixed % 128;
            if (mixed % 2 != 0) {
                return;
            }
            throw null;
        }
        throw null;
    }

    public static void bumpCounter() {
        int current = state;
        // sum equals state + 0x3b, and its remainder mod 128 becomes counter.
        int sum = (current & 0x3b) + (current | 0x3b);
        counter = sum % 128;
        if (sum % 2 == 0) {
            // Division by zero: this branch always throws ArithmeticException.
            int trap = 34 / 0;
        }
    }
}
