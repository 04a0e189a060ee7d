/*
 * Member that can also be invoked as a two-argument Function2.
 */
package reflection;

import kotlin.jvm.functions.Function2;

public abstract interface MemberFunction2 extends MemberBase, Function2
{
}
