/*
 * Exposes one fixed resource identifier in a public static int array.
 */
package app.resources;

public abstract class ResourceIds {
    public static final int[] ids = {
            2130969660
    };
}
