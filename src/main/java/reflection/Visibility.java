/*
 * The four declaration visibility levels returned by CallableMember.getVisibility.
 */
package reflection;

public enum Visibility
{
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

    private Visibility()
    {
    }
}
