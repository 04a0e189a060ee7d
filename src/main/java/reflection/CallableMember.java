/*
 * Describes a callable member: it can be invoked positionally or with a parameter map. Its type
 * parameters, parameters, return type, visibility and modality flags can be inspected, and
 * FunctionMember and MemberBase extend it.
 */
package reflection;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;

public abstract interface CallableMember extends KAnnotatedElement
{

    public abstract Object call(Object... args);

    public abstract Object callBy(Map args);

    public abstract List getTypeParameters();

    public abstract Visibility getVisibility();

    public abstract boolean isFinal();

    public abstract boolean isOpen();

    public abstract boolean isAbstract();

    List getParameters();

    KType getReturnType();

}
