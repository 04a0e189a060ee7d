/*
 * Holds one shared table of sixteen int ids, read by index; because the class is abstract, it
 * cannot be instantiated itself.
 */
package app.ui.layout;

public abstract class ThemeAttrs {

  // Styleable attribute resource ids.
  public static final int[] attributeIds =
      new int[] {
        2130968943,
        2130968944,
        2130968945,
        2130968946,
        2130968947,
        2130968948,
        2130968949,
        2130968950,
        2130968951,
        2130968952,
        2130968953,
        2130968954,
        2130968955,
        2130968956,
        2130968957,
        2130968958
      };
}
