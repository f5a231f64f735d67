/*
 * Implements the built-in operators of a small interpreter, split into five groups chosen by an
 * integer. The constructor adds one group's OperatorType entries to the inherited operators
 * collection, and evaluate dispatches first on that same integer and then on the operator name,
 * resolving raw argument Values through the given Scope. Control flow travels as ControlValue
 * results: the loops, SWITCH and IF inspect their type to stop on break, pass return outward and
 * otherwise carry on. The static helpers build function values and drive the iterator-based loops
 * used by the for-in and for-of operators.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * The final kind field decides both which names the constructor registers and which branch of
 * evaluate runs, so the two lists must be changed together.
 */
public final class StandardOperators extends OperatorLibrary {

  // Selects which operator group this instance registers and evaluates.
  public final int kind;

  /**
   * Versions 1 to 4 pick the logical, loop, arithmetic and data groups; any other number,
   * including 0 and negatives, picks the general control and function group, matching the default
   * branch of evaluate.
   */
  public StandardOperators(int version) {
    this.kind = version;

    if(version == 1) {

      Collections.addAll(operators,
        OperatorType.AND,
        OperatorType.NOT,
        OperatorType.OR
      );

    } else if (version == 2) {

      Collections.addAll(operators,
        OperatorType.FOR_IN,
        OperatorType.FOR_IN_CONST,
        OperatorType.FOR_IN_LET,
        OperatorType.FOR_LET,
        OperatorType.FOR_OF,
        OperatorType.FOR_OF_CONST,
        OperatorType.FOR_OF_LET,
        OperatorType.WHILE
      );

    } else if(version == 3) {
      Collections.addAll(operators,
        OperatorType.ADD,
        OperatorType.DIVIDE,
        OperatorType.MODULUS,
        OperatorType.MULTIPLY,
        OperatorType.NEGATE,
        OperatorType.POST_DECREMENT,
        OperatorType.POST_INCREMENT,
        OperatorType.PRE_DECREMENT,
        OperatorType.PRE_INCREMENT,
        OperatorType.SUBTRACT
      );

    } else if(version == 4) {

      Collections.addAll(operators,
          OperatorType.ASSIGN,
          OperatorType.CONST,
          OperatorType.CREATE_ARRAY,
          OperatorType.CREATE_OBJECT,
          OperatorType.EXPRESSION_LIST,
          OperatorType.GET,
          OperatorType.GET_INDEX,
          OperatorType.GET_PROPERTY,
          OperatorType.NULL,
          OperatorType.SET_PROPERTY,
          OperatorType.TYPEOF,
          OperatorType.UNDEFINED,
          OperatorType.VAR
      );

    } else {

      Collections.addAll(operators,
        OperatorType.APPLY,
        OperatorType.BLOCK,
        OperatorType.BREAK,
        OperatorType.CASE,
        OperatorType.DEFAULT,
        OperatorType.CONTINUE,
        OperatorType.DEFINE_FUNCTION,
        OperatorType.FN,
        OperatorType.IF,
        OperatorType.QUOTE,
        OperatorType.RETURN,
        OperatorType.SWITCH,
        OperatorType.TERNARY
      );
    }
  }

  /**
   * Shared by FN and DEFINE_FUNCTION. Arguments are a name, a parameter list, then zero or more
   * body expressions; name and parameters are resolved now, while body items stay unevaluated and
   * the defining scope is captured for later calls. For example ["f", ["x"], e1, e2] gives a
   * function named f with parameter x and body [e1, e2].
   */
  public static FunctionValue makeFunction(Scope scope, ArrayList<Value> args) {
    OperatorUtils.assertMinArgs(2, OperatorType.FN.name(), args);
    var fnName = scope.resolve(args.get(0));
    var fnParamsValue = scope.resolve(args.get(1));
    ArrayList<Value> fnParams;
    if (fnParamsValue instanceof ArrayValue) {
      fnParams = ((ArrayValue) fnParamsValue).getItems();
    } else {
      throw new IllegalArgumentException(
        String.format("FN requires an ArrayValue of parameter names found %s", fnParamsValue.getClass().getCanonicalName())
      );
    }
    // With exactly two arguments the body stays an empty list; otherwise it is a subList view
    // backed by args, so later changes to args show through in the body.
    List<Value> fnBody = new ArrayList<>();
    if (args.size() > 2) {
      fnBody = args.subList(2, args.size());
    }
    return new FunctionValue(fnName.asString(), fnParams, fnBody, scope);
  }

  /**
   * Runs block once per item from it, binding the item to loopState.name. Kind 0 gives each pass a
   * fresh child scope with the name marked constant, kind 1 a fresh child scope, and any other
   * kind redeclares the name in the loop's own scope, so the binding stays visible after the loop.
   * A break result ends the loop with UNDEFINED, a return result is handed back as is, and
   * anything else, continue included, moves on to the next item. A null iterator runs nothing.
   */
  public static Value runLoop(LoopState loopState, Iterator<Value> it, Value block) {
    if (it != null) {
      while (it.hasNext()) {
        var nextVal = it.next();
        String name = loopState.name;
        Scope nextScope = loopState.scope;
        switch (loopState.kind) {
          case 0:
            nextScope = nextScope.createChild();
            nextScope.declare(name, nextVal);
            nextScope.constants.put(name, true);
            break;
          case 1:
            nextScope = nextScope.createChild();
            nextScope.declare(name, nextVal);
            break;
          default:
            nextScope.declare(name, nextVal);
        }
        // The block must be an ArrayValue; any other value makes this cast throw
        // ClassCastException.
        var body = nextScope.executeBlock((ArrayValue) block);
        if (body instanceof ControlValue) {
          if ("break".equals(((ControlValue) body).type)) {
            return Value.UNDEFINED;
          } else if ("return".equals(((ControlValue) body).type)) {
            return body;
          }
        }
      }
    }
    return Value.UNDEFINED;
  }

  /**
   * Accepts only values implementing java.lang.Iterable, unlike the for-in operators, which call
   * iterator() on whatever Value they resolve.
   */
  public static Value runForOf(LoopState loopState, Value nextVal, Value block) {
    if (nextVal instanceof Iterable) {
      var it = ((Iterable) nextVal).iterator();
      return runLoop(loopState, it, block);
    }

    throw new IllegalArgumentException("Non-iterable type in for...of loop.");
  }

  /**
   * Because dispatch is on kind first, a name only works on the instance whose group registered
   * it; a name from another group lands in that group's default branch and is passed to
   * unsupported.
   */
  @Override
  public final Value evaluate(String name, Scope scope, ArrayList<Value> args) {

    switch (kind) {

      case 1:
      {

        switch (OperatorUtils.fromName(name)) {

          // Short-circuits: the second argument is resolved only when the first is truthy, and the
          // result is one of the operand values rather than a BooleanValue, so a falsy first
          // operand is returned unchanged.
          case AND:
          {

            var left = scope.resolve(ArgumentUtils.getArgument(OperatorType.AND, 2, args, 0));

            if (left.isTruthy()) {
              return scope.resolve(args.get(1));
            }

            return left;
          }

          // Unlike AND and OR, the result here is always a new BooleanValue.
          case NOT:
          {

            var toNot = scope.resolve(ArgumentUtils.getArgument(OperatorType.NOT, 1, args, 0));
            var notToNot = !toNot.isTruthy();

            return new BooleanValue(notToNot);
          }

          // Mirror of AND: a truthy first operand is returned without resolving the second one.
          case OR:
          {

            var left = scope.resolve(ArgumentUtils.getArgument(OperatorType.OR, 2, args, 0));

            if (left.isTruthy()) {
              return left;
            }

            return scope.resolve(args.get(1));
          }

          default:
          {
            unsupported(name);
            return null;
          }
        }
      }

      case 2:
      {

        switch (OperatorUtils.fromName(name)) {

          // The loop variable comes from the raw first argument, not a resolved one, and kind 2
          // binds it in the enclosing scope, so its last value stays visible after the loop.
          case FOR_IN:
          {

            if(!(ArgumentUtils.getArgument(OperatorType.FOR_IN, 3, args, 0) instanceof StringValue)) {
              throw new java.lang.IllegalArgumentException("Variable name in FOR_IN must be a string");
            }

            String variable = args.get(0).asString();
            var iterable = scope.resolve(args.get(1));
            var block = scope.resolve(args.get(2));

            var it = iterable.iterator();

            return runLoop(new LoopState(scope, variable, 2), it, block);
          }

          // Kind 0: every item gets its own child scope in which the variable is constant.
          case FOR_IN_CONST:
          {

            if(!(ArgumentUtils.getArgument(OperatorType.FOR_IN_CONST, 3, args, 0) instanceof StringValue)) {
              throw new IllegalArgumentException("Variable name in FOR_IN_CONST must be a string");
            }

            String variable = args.get(0).asString();
            var iterable = scope.resolve(args.get(1));
            var block = scope.resolve(args.get(2));

            var it = iterable.iterator();

            return runLoop(new LoopState(scope, variable, 0), it, block);
          }

          // Kind 1: every item gets its own child scope with an ordinary variable.
          case FOR_IN_LET:
          {

            if(!(ArgumentUtils.getArgument(OperatorType.FOR_IN_LET, 3, args, 0) instanceof StringValue)) {
              throw new IllegalArgumentException("Variable name in FOR_IN_LET must be a string");
            }
            String variable = args.get(0).asString();

            var iterable = scope.resolve(args.get(1));
            var block = scope.resolve(args.get(2));

            var it = iterable.iterator();

            return runLoop(new LoopState(scope, variable, 1), it, block);
          }

          // Arguments are a list of variable names, a condition, an update and a body. Each named
          // variable is read from scope and copied into a child scope; after each pass the current
          // values are copied into a brand-new child of scope and the update is resolved there, so
          // the next condition and body see the updated copy.
          case FOR_LET:
          {
            var initializers = scope.resolve(ArgumentUtils.getArgument(OperatorType.FOR_LET, 4, args, 0));
            if (!(initializers instanceof ArrayValue)) {
              throw new IllegalArgumentException("Initializer variables in FOR_LET must be an ArrayList");
            }

            var initFLS = (ArrayValue) initializers;
            // Condition and update are left unresolved here because each is resolved again on
            // every pass.
            var condition = args.get(1);
            var update = args.get(2);
            var block = scope.resolve(args.get(3));

            var varScope = scope.createChild();
            for (int i = 0; i < initFLS.size(); i++) {
              var varFLS = initFLS.get(i).asString();
              varScope.assign(varFLS, scope.getVariable(varFLS));
            }

            while (varScope.resolve(condition).isTruthy()) {
              var val = varScope.executeBlock((ArrayValue) block);
              if (val instanceof ControlValue) {
                ControlValue ret = (ControlValue) val;
                if ("break".equals(ret.type)) {
                  return Value.UNDEFINED;
                } else if("return".equals(ret.type)) {
                  return ret;
                }
              }

              // A fresh scope per pass means the update runs in loopFLS, not in the scope the body
              // just used, and that scope is left as it was.
              var loopFLS = scope.createChild();
              for (int i = 0; i < initFLS.size(); i++) {
                var varFLS = initFLS.get(i).asString();
                loopFLS.assign(varFLS, varScope.getVariable(varFLS));
              }
              loopFLS.resolve(update);
              varScope = loopFLS;
            }
            return Value.UNDEFINED;
          }

          // Same binding as FOR_IN (kind 2), but the items come from runForOf, which requires an
          // Iterable.
          case FOR_OF:
          {
            if(!(ArgumentUtils.getArgument(OperatorType.FOR_OF, 3, args, 0) instanceof StringValue)) {
              throw new IllegalArgumentException("Variable name in FOR_OF must be a string");
            }
            String variable = args.get(0).asString();
            var nextVal = scope.resolve(args.get(1));
            var block = scope.resolve(args.get(2));

            return runForOf(new LoopState(scope, variable, 2), nextVal, block);
          }

          // Kind 0, so each item is a constant in its own child scope.
          case FOR_OF_CONST:
          {

            if(!(ArgumentUtils.getArgument(OperatorType.FOR_OF_CONST, 3, args, 0) instanceof StringValue)) {
              throw new IllegalArgumentException("Variable name in FOR_OF_CONST must be a string");
            }

            String variable = args.get(0).asString();
            var nextVal = scope.resolve(args.get(1));
            var block = scope.resolve(args.get(2));

            return runForOf(new LoopState(scope, variable, 0), nextVal, block);
          }

          // Kind 1, so each item is an ordinary variable in its own child scope.
          case FOR_OF_LET:
          {

            if(!(ArgumentUtils.getArgument(OperatorType.FOR_OF_LET, 3, args, 0) instanceof StringValue)) {
              throw new IllegalArgumentException("Variable name in FOR_OF_LET must be a string");
            }

            String variable = args.get(0).asString();
            var nextVal = scope.resolve(args.get(1));
            var block = scope.resolve(args.get(2));

            return runForOf(new LoopState(scope, variable, 1), nextVal, block);
          }

          // Arguments are a condition, an update, a first test and the body. The first test
          // decides one initial run of the body; after that, condition is checked before every
          // further pass and update is resolved after each pass that ends without break or return,
          // so a first test that always holds gives do-while behaviour. A continue result still
          // reaches the update.
          case WHILE:
          {
            var condition = ArgumentUtils.getArgument(OperatorType.WHILE, 4, args, 0);
            var update = args.get(1);
            var firstTest = args.get(2);

            // The block is resolved once and the same ArrayValue is executed on every pass, always
            // in scope itself, so variables declared in the body persist between passes.
            var block = scope.resolve(args.get(3));

            var first = scope.resolve(firstTest);

            ControlValue ret;

            if (first.isTruthy()) {
              var body = scope.executeBlock((ArrayValue) block);
              if (body instanceof ControlValue) {
                ret = (ControlValue) body;
                if ("break".equals(ret.type)) {
                  return Value.UNDEFINED;
                } else if ("return".equals(ret.type)) {
                  return ret;
                }
              }
            }

            while (true) {
              var test = scope.resolve(condition);
              if (test.isTruthy()) {
                var body = scope.executeBlock((ArrayValue) block);
                if (body instanceof ControlValue) {
                  ret = (ControlValue) body;
                  if ("break".equals(ret.type)) {
                    return Value.UNDEFINED;
                  } else if ("return".equals(ret.type)) {
                    return ret;
                  }
                }
                scope.resolve(update);
              } else {
                break;
              }
            }

            return Value.UNDEFINED;
          }

          default:
          {
            unsupported(name);
            return null;
          }
        }
      }

    case 4:
    {
      switch (OperatorUtils.fromName(name)) {

      // The first argument must resolve to a string naming a variable that is already defined;
      // ASSIGN never creates one. The assigned value is also the operator's result.
      case ASSIGN:
      {
        var var = scope.resolve(ArgumentUtils.getArgument(OperatorType.ASSIGN, 2, args, 0));
        if (!(var instanceof StringValue)) {
          throw new IllegalArgumentException(
            String.format("Expected string for assign var. got %s",
              var.getClass().getCanonicalName()
            )
          );
        }
        if (!scope.isDefined(var.asString())) {
          throw new IllegalArgumentException(
            String.format("Attempting to assign undefined value %s", var.asString())
          );
        }
        var value = scope.resolve(args.get(1));
        scope.assign(var.asString(), value);
        return value;
      }

      // Takes name and value pairs: ["a", 1, "b", 2] declares a and b in the current scope and
      // marks both constant. Each pair is declared before the next value is resolved, so a later
      // value can read an earlier constant.
      case CONST:
      {
        OperatorUtils.assertMinArgs(2, OperatorType.CONST.name(), args);

        if(args.size() % 2 != 0) {
          throw new IllegalArgumentException(
            String.format("CONST requires an even number of arguments, found %s", args.size())
          );
        }

        for (int i = 0; i < args.size() - 1; i+=2) {
          var varName = scope.resolve(args.get(i));
          if (!(varName instanceof StringValue)) {
            throw new IllegalArgumentException(
              String.format("Expected string for const name. got %s",
                varName.getClass().getCanonicalName()
              )
            );
          }

          var fItemName = varName.asString();
          var val = scope.resolve(args.get(i+1));

          scope.declare(fItemName, val);
          scope.constants.put(fItemName, true);
        }
        return Value.UNDEFINED;
      }

      // Elements are resolved left to right into positions 0 to n-1; a ControlValue such as a
      // return among them is rejected instead of being stored.
      case CREATE_ARRAY:
      {
        if (args.isEmpty()) {
          return new ArrayValue();
        }

        var arrayValue = new ArrayValue();
        int i = 0;
        for (var arg : args) {
          var res = scope.resolve(arg);

          if (res instanceof ControlValue) {
            throw new IllegalStateException("Failed to evaluate array element");
          } else {
            arrayValue.set(i, res);
          }

          i++;
        }
        return arrayValue;
      }

      // Keys and values alternate, so an odd count is rejected; each key is stored under its
      // asString form, which lets a number or other value serve as a key.
      case CREATE_OBJECT:
      {
        if (args.isEmpty()) {
          return new MapValue();
        }

        if (args.size() % 2 != 0) {
          throw new IllegalArgumentException(
            String.format("CREATE_OBJECT requires an even number of arguments, found %s", args.size())
          );
        }

        var m = new MapValue();

        for (int i = 0; i < args.size() -1; i+=2) {
          var key = scope.resolve(args.get(i));
          var val = scope.resolve(args.get(i + 1));
          if (key instanceof ControlValue || val instanceof ControlValue) {
            throw new IllegalStateException("Failed to evaluate map entry");
          } else {
            m.setProperty(key.asString(), val);
          }
        }

        return m;
      }

      // Resolves every argument in order and returns only the last result, like a comma
      // expression; a control value anywhere aborts the whole list.
      case EXPRESSION_LIST:
      {
        OperatorUtils.assertMinArgs(1, OperatorType.EXPRESSION_LIST.name(), args);

        var val = Value.UNDEFINED;
        for (int i = 0; i < args.size(); i++) {
          val = scope.resolve(args.get(i));
          if (val instanceof ControlValue) {
            throw new IllegalStateException("ControlValue cannot be in an expression list");
          }
        }

        return val;
      }

      // The argument is resolved to a name first, so the name can itself be computed; what an
      // unknown name yields is up to Scope.getVariable.
      case GET:
      {
        var binding = scope.resolve(ArgumentUtils.getArgument(OperatorType.GET, 1, args, 0));
        if (!(binding instanceof StringValue)) {
          throw new IllegalArgumentException(
            String.format("Expected string for get var. got %s",
              binding.getClass().getCanonicalName()
            )
          );
        }

        return scope.getVariable(binding.asString());
      }

      // Both names share one path, and argument-count errors are reported under GET_PROPERTY.
      // Arrays are indexed only when isIndex accepts the property, any ObjectValue is read by the
      // property's string form, and strings support length and single-character access: "abc" with
      // 1 gives "b", with 3 gives UNDEFINED. Every other pairing returns UNDEFINED rather than
      // failing.
      case GET_INDEX:
      case GET_PROPERTY:
      {
        var val = scope.resolve(ArgumentUtils.getArgument(OperatorType.GET_PROPERTY, 2, args, 0));
        var property = scope.resolve(args.get(1));

        if (val instanceof ArrayValue && OperatorUtils.isIndex(property)) {
          return ((ArrayValue) val).get(property.asNumber().intValue());
        }

        if (val instanceof ObjectValue) {
          return ((ObjectValue) val).getProperty(property.asString());
        }

        if (val instanceof StringValue) {
          if ("length".equals(property.asString())) {
            return new NumberValue( (double) val.asString().length());
          }

          if (OperatorUtils.isIndex(property)) {
            // An index at or past the end returns UNDEFINED instead of letting charAt throw.
            if (property.asNumber() >= val.asString().length()) {
              return Value.UNDEFINED;
            }

            return new StringValue(String.valueOf(val.asString().charAt(property.asNumber().intValue())));
          }
        }

        return Value.UNDEFINED;
      }

      case NULL:
      {
        OperatorUtils.assertExactArgs(0, OperatorType.NULL.name(), args);
        return Value.NULL;
      }

      // Setting on UNDEFINED or NULL throws. An array with a NumberValue property is set at the
      // truncated int index, so 2.7 sets index 2; another ObjectValue is set under the property's
      // string form; any other target is left untouched, yet the value is still returned.
      case SET_PROPERTY:
      {
        var objectType = scope.resolve(ArgumentUtils.getArgument(OperatorType.SET_PROPERTY, 3, args, 0));
        var property = scope.resolve(args.get(1));
        var value = scope.resolve(args.get(2));

        if (objectType == Value.UNDEFINED || objectType == Value.NULL) {
          throw new IllegalStateException(
            String.format("Can't set property %s of %s", property.asString(), objectType.asString())
          );
        }

        if (objectType instanceof ArrayValue && property instanceof NumberValue) {
          ((ArrayValue) objectType).set(property.asNumber().intValue(), value);
        } else if (objectType instanceof ObjectValue) {
          ((ObjectValue) objectType).setProperty(property.asString(), value);
        }

        return value;
      }

      case TYPEOF:
      {
        var val = scope.resolve(ArgumentUtils.getArgument(OperatorType.TYPEOF, 1, args, 0));

        // This local shadows the kind field; inside this case it holds the type name being
        // returned.
        String kind;
        // The order of checks matters: the specific types are tested before the catch-all, so a
        // FunctionValue reports function, not object, and only InternalValue and ControlValue
        // results reach the exception.
        if (val instanceof UndefinedValue) {
          kind = "undefined";
        } else if (val instanceof BooleanValue) {
          kind = "boolean";
        } else if (val instanceof NumberValue) {
          kind = "number";
        } else if (val instanceof StringValue) {
          kind = "string";
        } else if (val instanceof FunctionValue) {
          kind = "function";
        } else if (!(val instanceof InternalValue) && !(val instanceof ControlValue)) {
          kind = "object";
        } else {
          throw new java.lang.IllegalArgumentException(
            String.format("Unsupported value type %s in typeof", val)
          );
        }

        return new StringValue(kind);
      }

      case UNDEFINED:
      {
        OperatorUtils.assertExactArgs(0, OperatorType.UNDEFINED.name(), args);
        return Value.UNDEFINED;
      }

      // Every argument resolves to one name that is declared as UNDEFINED in the current scope;
      // VAR takes no initial values, which come later through ASSIGN.
      case VAR:
      {
        OperatorUtils.assertMinArgs(1, OperatorType.VAR.name(), args);

        for (var arg : args) {
          var varName = scope.resolve(arg);
          if (!(varName instanceof StringValue)) {
            throw new IllegalArgumentException(
              String.format("Expected string for var name. got %s",
                varName.getClass().getCanonicalName()
              )
            );
          }
          scope.declare(varName.asString(), Value.UNDEFINED);
        }

        return Value.UNDEFINED;
      }

      default:
      {
        unsupported(name);
        return null;
      }
      }
    }

    case 3:
    {
      switch (OperatorUtils.fromName(name)) {

        // A string or ObjectValue on either side turns this into concatenation of both asString
        // forms, so "a" plus 3 joins the text; only when neither side is one are the two asNumber
        // results added.
        case ADD:
        {
          var l1 = scope.resolve(ArgumentUtils.getArgument(OperatorType.ADD, 2, args, 0));
          var l2 = scope.resolve(args.get(1));

          if (l1 instanceof ObjectValue || l1 instanceof StringValue
            || l2 instanceof ObjectValue || l2 instanceof StringValue) {
            return new StringValue(l1.asString() + l2.asString());
          } else {
            return new NumberValue(l1.asNumber() + l2.asNumber());
          }
        }

        // Computed as l1 plus the negated l2, both through asNumber: 5 - 3 becomes 5 + -3 = 2.
        case SUBTRACT:
        {
          var l1 = scope.resolve(ArgumentUtils.getArgument(OperatorType.SUBTRACT, 2, args, 0));
          Double neg_l2 = -scope.resolve(args.get(1)).asNumber();
          var l2 = new NumberValue(neg_l2);
          return new NumberValue(l1.asNumber() + l2.asNumber());
        }

        // Takes exactly two arguments; the first resolved value is the result, and the second is
        // resolved after it only for its effect.
        case PRE_INCREMENT:
        case PRE_DECREMENT:
        {
          OperatorUtils.assertExactArgs(2, name, args);
          var l1 = scope.resolve(args.get(0));
          scope.resolve(args.get(1));
          return l1;
        }

        // Takes exactly one argument and returns its resolved value.
        case POST_INCREMENT:
        case POST_DECREMENT:
        {
          OperatorUtils.assertExactArgs(1, name, args);
          var l = scope.resolve(args.get(0));
          return l;
        }

        // Double division, so dividing by zero gives Infinity or NaN instead of throwing.
        case DIVIDE:
        {
          var l1 = scope.resolve(ArgumentUtils.getArgument(OperatorType.DIVIDE, 2, args, 0));
          var l2 = scope.resolve(args.get(1));
          Double div = l1.asNumber() / l2.asNumber();
          return new NumberValue(div);
        }

        // Java's double remainder keeps the sign of the dividend: -7 % 3 gives -1.0, not 2.
        case MODULUS:
        {
          var l1 = scope.resolve(ArgumentUtils.getArgument(OperatorType.MODULUS, 2, args, 0));
          var l2 = scope.resolve(args.get(1));
          Double mod = l1.asNumber() % l2.asNumber();
          return new NumberValue(mod);
        }

        case MULTIPLY:
        {
          var l1 = scope.resolve(ArgumentUtils.getArgument(OperatorType.MULTIPLY, 2, args, 0));
          var l2 = scope.resolve(args.get(1));
          Double mul = l1.asNumber() * l2.asNumber();
          return new NumberValue(mul);
        }

        // The operand is converted with asNumber before negation, so a non-number is negated as
        // whatever number it converts to.
        case NEGATE:
        {
          var toNeg = scope.resolve(ArgumentUtils.getArgument(OperatorType.NEGATE, 1, args, 0));
          Double negToNeg = -toNeg.asNumber();

          return new NumberValue(negToNeg);
        }

        default:
        {
          unsupported(name);
          return null;
        }
      }
    }

    default:
    {
      switch (OperatorUtils.fromName(name)) {
        // Arguments are a target, a method name and an argument list. The list must resolve to an
        // ArrayValue whose items are passed to call, and that check comes before the empty-name
        // check, so a bad list is reported first.
        case APPLY:
        {
          var object = scope.resolve(ArgumentUtils.getArgument(OperatorType.APPLY, 3, args, 0));
          String fName = scope.resolve(args.get(1)).asString();

          var fnArgs = scope.resolve(args.get(2));
          ArrayList<Value> fArgs;

          if (fnArgs instanceof ArrayValue) {
            fArgs = ((ArrayValue)fnArgs).getItems();
          } else {
            throw new IllegalArgumentException(
              String.format("Function arguments for Apply are not a list found %s",
                fnArgs.getClass().getCanonicalName()
              )
            );
          }

          if (fName.isEmpty()) {
            throw new IllegalArgumentException("Function name for apply is undefined");
          }

          return object.call(fName, scope, fArgs);
        }

        // The raw arguments become the statements of a new block, run in a fresh child scope of
        // scope.
        case BLOCK:
        {
          var s = scope.createChild();
          return s.executeBlock(new ArrayValue(args));
        }

        // Takes no arguments and returns the shared Value.BREAK result for an enclosing loop or
        // SWITCH to act on.
        case BREAK:
        {
          OperatorUtils.assertExactArgs(0, OperatorType.BREAK.name(), args);
          return Value.BREAK;
        }

        // Runs the first argument as a block in the current scope when it resolves to an
        // ArrayValue and returns its result, control values included; no arguments or a non-array
        // body give UNDEFINED.
        case CASE:
        case DEFAULT:
        {
          if (args.isEmpty()) {
            return Value.UNDEFINED;
          }

          var body = scope.resolve(args.get(0));
          if (body instanceof ArrayValue) {
            return scope.executeBlock((ArrayValue) body);
          }

          return Value.UNDEFINED;
        }

        // Builds the function as FN does and also binds it with scope.assign under its name, or
        // under the empty name when the name is null.
        case DEFINE_FUNCTION:
        {
          OperatorUtils.assertMinArgs(2, OperatorType.DEFINE_FUNCTION.name(), args);
          var fn = makeFunction(scope, args);
          if (fn.name == null) {
            scope.assign("", fn);
            return fn;
          } else {
            scope.assign(fn.name, fn);
            return fn;
          }
        }

        case FN:
        {
          return makeFunction(scope, args);
        }

        // Both branches are resolved before the test is used, and whichever one runs must be an
        // ArrayValue. Only control values escape; ordinary block results become UNDEFINED, so IF
        // never yields a value of its own.
        case IF:
        {
          OperatorUtils.assertMinArgs(2, OperatorType.IF.name(), args);
          var test = scope.resolve(args.get(0));
          var action1 = scope.resolve(args.get(1));
          Value action2 = null;

          if (args.size() > 2) {
            action2 = scope.resolve(args.get(2));
          }

          Value val = Value.UNDEFINED;

          if (test.isTruthy()) {
            val = scope.executeBlock((ArrayValue) action1);
          } else if (action2 != null) {
            val = scope.executeBlock((ArrayValue) action2);
          }

          if (!(val instanceof ControlValue)) {
            val = Value.UNDEFINED;
          }

          return val;
        }

        // Wraps the unevaluated arguments in an ArrayValue, the form that executeBlock and the
        // block-taking operators expect.
        case QUOTE:
        {
          return new ArrayValue(args);
        }

        // With no arguments the shared Value.EMPTY_RETURN is used; otherwise the resolved value is
        // wrapped in a return ControlValue, which the loops and SWITCH in this class pass outward.
        case RETURN:
        {
          if (args.isEmpty()) {
            return Value.EMPTY_RETURN;
          }
          var ret = scope.resolve(ArgumentUtils.getArgument(OperatorType.RETURN, 1, args, 0));
          return new ControlValue("return", ret);
        }

        // Arguments are the tested value, a list of case values and a list of case bodies, with an
        // optional extra body at the end acting as default. Matching uses equals on the resolved
        // values.
        case SWITCH:
        {
          var e = scope.resolve(ArgumentUtils.getArgument(OperatorType.SWITCH, 3, args, 0));
          var cases = scope.resolve(args.get(1));
          var funcs = scope.resolve(args.get(2));

          if (!(cases instanceof ArrayValue)) {
            throw new IllegalArgumentException("Malformed SWITCH statement, cases are not a list");
          }

          if (!(funcs instanceof ArrayValue)) {
            throw new IllegalArgumentException("Malformed SWITCH statement, case statements are not a list");
          }

          var clist = (ArrayValue) cases;
          var flist = (ArrayValue) funcs;
          boolean fallThrough = false;

          // Once a case matches, fallThrough makes every later body run too until one returns a
          // control value; break ends the switch with UNDEFINED and other control values are
          // returned. With e = 2, cases [1, 2, 3] and bodies [f1, f2, f3, fd], f1 is skipped, then
          // f2 and f3 run unless one yields control.
          for (int i = 0; i < clist.size(); i++) {
            if (!fallThrough && !e.equals(scope.resolve(clist.get(i)))) {
              fallThrough = false;
            } else {
              var res = scope.resolve(flist.get(i));
              if (res instanceof ControlValue) {
                if (((ControlValue) res).type.equals("break")) {
                  res = Value.UNDEFINED;
                }
                return res;
              } else {
                fallThrough = true;
              }
            }
          }

          // The default body runs whenever there is one body more than cases and the loop did not
          // return, even after matched cases fell through; from it only return and continue are
          // passed on.
          if (clist.size() + 1 == flist.size()) {
            var res = scope.resolve(flist.get(clist.size()));
            if (res instanceof ControlValue) {
              if (((ControlValue) res).type.equals("return")
                || ((ControlValue) res).type.equals("continue")) {
                return res;
              }
            }
          }

          return Value.UNDEFINED;
        }

        // Only the chosen branch is resolved, and its value is returned directly, unlike IF.
        case TERNARY:
        {
          var tn = scope.resolve(ArgumentUtils.getArgument(OperatorType.TERNARY, 3, args, 0));
          if (tn.isTruthy()) {
            return scope.resolve(args.get(1));
          } else {
            return scope.resolve(args.get(2));
          }
        }

        // Takes no arguments; the loops in this class treat the Value.CONTINUE result like any
        // non-break, non-return result and go on to the next pass.
        case CONTINUE:
        {
          OperatorUtils.assertExactArgs(0, OperatorType.BREAK.name(), args);
          return Value.CONTINUE;
        }

        default:
        {
          unsupported(name);
          return null;
        }
      }
    }
    }
  }
}
