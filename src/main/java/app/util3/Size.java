package app.util3;

import com.google.android.exoplayer2.util.Assertions;

/**
 * An immutable width and height.
 *
 */
public final class Size {

  /** Represents an unspecified size. */
  public static final Size UNSPECIFIED = new Size(-1, -1);

  static {
    // The result is discarded; only the construction runs.
    new Size(0, 0);
  }

  /** The width in pixels, or -1 if unspecified. */
  public final int width;
  /** The height in pixels, or -1 if unspecified. */
  public final int height;

  /**
   * -1 is the only negative value accepted for either side.
   */
  public Size(int width, int height) {
    Assertions.checkArgument((width == -1 || width >= 0) &&
                    (height == -1 || height >= 0));
    this.width = width;
    this.height = height;
  }

  @Override
  public boolean equals(Object o) {
    if (o == null) {
      return false;
    } else if (this == o) {
      return true;
    } else if (o instanceof Size) {
      Size that = (Size) o;
      return width == that.width && height == that.height;
    }
    return false;
  }

  /**
   * Rotating width by 16 bits keeps swapped sizes apart: 3x5 hashes to 196613, 5x3 to 327683.
   */
  @Override
  public int hashCode() {
    // Swap the halves of the width before mixing in the height.
    return (width >>> 16 | width << 16) ^ height;
  }

  @Override
  public String toString() {
    return width + "x" + height;
  }

}
