/*
 * Two slide directions, each carrying a fixed int value, 1 or 2.
 */
package app.ui.layout;

public enum SlideDirection {

  TO_RIGHT(1),
  TO_LEFT(2);

  public final int value;

  SlideDirection(int value) {
    this.value = value;
  }
}
