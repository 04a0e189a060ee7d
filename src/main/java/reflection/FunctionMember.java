/*
 * A callable member that is also a Kotlin Function, adding queries for the inline, external,
 * operator, infix and suspend modifiers.
 */
package reflection;

import kotlin.Function;

public abstract interface FunctionMember extends CallableMember, Function
{

    public abstract boolean isInline();

    public abstract boolean isExternal();

    public abstract boolean isOperator();

    public abstract boolean isInfix();

    public abstract boolean isSuspend();
}
