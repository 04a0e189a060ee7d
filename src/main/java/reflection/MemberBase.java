/*
 * Subtype of CallableMember that adds no methods of its own.
 */
package reflection;

public abstract interface MemberBase extends CallableMember
{
}
