package reflection;

import kotlin.jvm.functions.Function1;

/**
 * A member that is also a one-argument function (its getter). It declares no methods of its own.
 */
public abstract interface MemberProperty extends MemberBase, Function1
{
}
