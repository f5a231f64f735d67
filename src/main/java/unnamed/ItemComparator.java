/*
 * Comparator for script values during a sort. Undefined values always go last. The other values
 * are ordered by their f() results, or by a script sort function when one is given.
 */
package unnamed;

import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

public final class ItemComparator implements Comparator {

    public final ScriptFunction sortStrategy;

    public final Scope comparisonContext;

    public ItemComparator(ScriptFunction sortFunction, Scope scope) {

        this.sortStrategy = sortFunction;

        this.comparisonContext = scope;

    }

    @Override
    public final int compare(Object left, Object right) {

        Value value1 = (Value) left;

        Value value2 = (Value) right;

        // Undefined values are ordered after all other values.
        if (value1 instanceof UndefinedValue) {

            if (value2 instanceof UndefinedValue) {

                return 0;

            }

            return 1;

        }

        if (value2 instanceof UndefinedValue) {

            return -1;

        }

        ScriptFunction sortFunction = this.sortStrategy;

        if (sortFunction == null) {

            return value1.f().compareTo(value2.f());

        }

        // The function gets the two values as a list, and its result, passed through e() and
        // OperatorUtils.a, is cast to an int whose sign gives the order. A negative result puts
        // left first.
        Scope scope = this.comparisonContext;

        List list = Arrays.asList(value1, value2);

        return (int) OperatorUtils.a(sortFunction.b(scope, list).e());

    }

}
