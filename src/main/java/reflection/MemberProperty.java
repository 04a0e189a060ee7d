package reflection;

import functions.PropertyGetter;

/**
 * A member that is also a PropertyGetter. It declares no methods of its own.
 */
public abstract interface MemberProperty extends MemberBase, PropertyGetter
{
}
