/*
 * Implements the script-callable "log" function, which evaluates its arguments and passes them to
 * the runtime's logger, cast to DefaultScriptLogger. A single argument becomes the message at
 * level 3. Otherwise the first argument chooses the level, the second is the message, and up to
 * three more are passed as string parameters. Both constructor flags are forwarded unchanged on
 * every call.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class LogFunction extends ScriptFunction {

    public final ScriptRuntime runtime;
    public final boolean primaryFlag;
    public final boolean secondaryFlag;

    public LogFunction(ScriptRuntime runtime, boolean primaryFlag, boolean secondaryFlag) {
        super("log");
        this.runtime = runtime;
        this.primaryFlag = primaryFlag;
        this.secondaryFlag = secondaryFlag;
    }

    @Override
    public final ScriptValue invoke(ScriptContext context, List<ScriptValue> list) {
        ScriptArgs.checkMinArgs(1, "log", list);
        if (list.size() == 1) {
            ((DefaultScriptLogger) this.runtime.logger).log(3, context.evaluate(list.get(0)).stringValue(),
                    Collections.emptyList(), this.primaryFlag, this.secondaryFlag);
            return ScriptValue.NONE;
        }
        // Map the script's level argument onto the logger's level
        int level;
        // Script values 2, 3, 5 and 6 become 4, 1, 5 and 2. Any other value, such as 4, falls back
        // to 3, the level the one-argument form uses.
        switch (ScriptArgs.toInt(context.evaluate(list.get(0)).numberValue())) {
            case 2:
                level = 4;
                break;
            case 3:
                level = 1;
                break;
            case 5:
                level = 5;
                break;
            case 6:
                level = 2;
                break;
            default:
                level = 3;
                break;
        }
        String f = context.evaluate(list.get(1)).stringValue();
        if (list.size() == 2) {
            ((DefaultScriptLogger) this.runtime.logger).log(level, f, Collections.emptyList(), this.primaryFlag,
                    this.secondaryFlag);
            return ScriptValue.NONE;
        }
        ArrayList arrayList = new ArrayList();
        // Only indices 2 to 4 are read, so at most three parameters are passed. With seven
        // arguments, the last two are never evaluated.
        for (int i = 2; i < Math.min(list.size(), 5); i++) {
            arrayList.add(context.evaluate(list.get(i)).stringValue());
        }
        ((DefaultScriptLogger) this.runtime.logger).log(level, f, arrayList, this.primaryFlag, this.secondaryFlag);
        return ScriptValue.NONE;
    }
}
