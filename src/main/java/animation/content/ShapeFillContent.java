/*
 * Produces the path of a filled shape from a shape animation, with even-odd fill and any
 * merge-path contents of mode 1 that come before it applied through a trim helper. The built path
 * is cached in a reused Path and rebuilt only after an animation change; such a change also comes
 * from those merge contents, since this class registers as their listener. A hidden fill yields an
 * empty path.
 */
package animation.content;

import android.graphics.Path;

import java.util.List;

import animation.LottieDrawable;

import animation.model.layer.BaseLayer;

import animation.model.content.ShapeFillModel;

import animation.keyframe.ShapeKeyframeAnimation;
import animation.keyframe.AnimationListener;

import helpers.TrimPathsHelper;

public final class ShapeFillContent implements PathContent, AnimationListener {

  public final Path path = new Path();
  public final TrimPathsHelper trimPathsHelper = new TrimPathsHelper(1);

  public final boolean hidden;
  public final LottieDrawable lottieDrawable;
  public final ShapeKeyframeAnimation shapeAnimation;

  /**
   * True means the cached path is current and getPath returns it unchanged.
   */
  public boolean pathDirty;

  public ShapeFillContent(
      LottieDrawable lottieDrawable, BaseLayer layer, ShapeFillModel fill) {
    hidden = fill.hidden;
    this.lottieDrawable = lottieDrawable;

    shapeAnimation = (ShapeKeyframeAnimation) fill.shapePath.createAnimation();
    layer.addAnimation(shapeAnimation);
    shapeAnimation.addUpdateListener(this);
  }

  @Override
  public void setContents(List contentsBefore, List ignored) {
    // Only contents before this one are scanned; those after are ignored.
    for (int i = 0; i < contentsBefore.size(); i++) {
      Content content = (Content) contentsBefore.get(i);
      // Only merge paths of mode 1 take part in this shape.
      if (content instanceof MergePathsContent
          && ((MergePathsContent) content).mode == 1) {
        MergePathsContent mergePathsContent = (MergePathsContent) content;
        trimPathsHelper.items.add(mergePathsContent);
        mergePathsContent.addListener(this);
      }
    }
  }

  @Override
  public void onValueChanged() {
    // Clearing the flag forces the next getPath to rebuild.
    pathDirty = false;
    lottieDrawable.invalidateSelf();
  }

  @Override
  public Path getPath() {
    if (pathDirty) {
      return path;
    }

    path.reset();

    if (hidden) {
      // The empty path is cached too, so a hidden fill skips work until the next change.
      pathDirty = true;
      return path;
    }

    path.set((Path) shapeAnimation.getValue());
    path.setFillType(Path.FillType.EVEN_ODD);

    // Runs after the fill type is set, on the copied shape, so the animation's own value is not
    // changed.
    trimPathsHelper.apply(path);

    pathDirty = true;
    return path;
  }
}
