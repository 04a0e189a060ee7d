/*
 * Repeats a group of sibling contents a number of times, each copy drawn with its own transform
 * and an opacity stepped between a start and an end value. The copies, offset and transform
 * animations are created from the model, registered with the layer, and report changes back here,
 * which invalidates the drawable. absorbContent must run before drawing, bounds or path calls,
 * because it moves the contents that come before this one into the inner group that every other
 * method delegates to. Value callbacks go first to the transform, then to the copies or offset
 * animation.
 */
package animation.content;

import animation.LottieDrawable;
import animation.LottieProperty;

import animation.model.layer.BaseLayer;

import animation.model.content.RepeaterModel;

import animation.keyframe.AnimationListener;
import animation.keyframe.BaseKeyframeAnimation;
import animation.keyframe.FloatKeyframeAnimation;
import animation.keyframe.TransformKeyframeAnimation;

import animation.model.KeyPath;

import animation.model.animatable.AnimatableFloatValue;
import animation.model.animatable.RepeaterTransform;

import animation.utils.MiscUtils;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import app.database.ActionCallback;

public final class RepeaterContent
    implements KeyPathElement, PathContent, DrawingContent, AnimationListener, ContentModel {
  public final Matrix matrix = new Matrix();
  public final Path path = new Path();
  public final LottieDrawable lottieDrawable;
  public final BaseLayer layer;
  public final String name;
  public final boolean hidden;
  public final FloatKeyframeAnimation copiesAnimation;
  public final FloatKeyframeAnimation offsetAnimation;
  public final TransformKeyframeAnimation transform;

  /**
   * Null until absorbContent runs; setContents, getBounds, draw and getPath dereference it without
   * a check.
   */
  public ContentGroup shapeRepeater;

  public RepeaterContent(LottieDrawable lottieDrawable, BaseLayer layer, RepeaterModel repeater) {
    this.lottieDrawable = lottieDrawable;
    this.layer = layer;

    name = repeater.name;
    hidden = repeater.hidden;

    copiesAnimation = (FloatKeyframeAnimation) repeater.copies.createAnimation();
    layer.addAnimation(copiesAnimation);
    copiesAnimation.addUpdateListener(this);

    offsetAnimation = (FloatKeyframeAnimation) ((AnimatableFloatValue) repeater.offset).createAnimation();
    layer.addAnimation(offsetAnimation);
    offsetAnimation.addUpdateListener(this);

    transform = new TransformKeyframeAnimation((RepeaterTransform) repeater.transform);
    transform.addAnimationsToLayer(layer);
    transform.addListener(this);
  }

  @Override
  public void setContents(List contentsBefore, List contentsAfter) {
    shapeRepeater.setContents(contentsBefore, contentsAfter);
  }

  @Override
  public void getBounds(RectF outBounds, Matrix parentMatrix, boolean applyParents) {
    shapeRepeater.getBounds(outBounds, parentMatrix, applyParents);
  }

  @Override
  public void absorbContent(ListIterator contents) {
    // A second call is ignored, so contents are taken only once.
    if (shapeRepeater != null) {
      // Contents have already been set
      return;
    }
    // Move the iterator to the position of this content.
    while (contents.hasPrevious()) {
      // Walks back until this content is found; the iterator then sits just before it.
      if (contents.previous() == this) {
        break;
      }
    }

    List newContents = new ArrayList();
    // Every earlier element is taken out of the caller's list, so those contents are drawn only
    // through the repeater.
    while (contents.hasPrevious()) {
      newContents.add(contents.previous());
      contents.remove();
    }
    // Collected while walking backwards, so the list is reversed to restore the original order.
    Collections.reverse(newContents);

    shapeRepeater = new ContentGroup(lottieDrawable, layer, "Repeater", hidden, newContents, null);
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    float copies = (Float) copiesAnimation.getValue();
    float offset = (Float) offsetAnimation.getValue();
    // Opacities are stored as percentages, so 50 becomes 0.5.
    float startOpacity = (Float) ((BaseKeyframeAnimation) transform.startOpacity).getValue() / 100f;
    float endOpacity = (Float) ((BaseKeyframeAnimation) transform.endOpacity).getValue() / 100f;

    // Copies is truncated: 3.7 gives i = 2, 1, 0, so three copies, the last one drawn first.
    for (int i = ((int) copies) - 1; i >= 0; i--) {
      // Reset from the parent for each copy, because preConcat would otherwise stack the previous
      // copy's transform.
      matrix.set(parentMatrix);
      matrix.preConcat(transform.getMatrix(i + offset));

      // The fraction runs from 0 up to (n-1)/n; with 4 copies it takes 0, 0.25, 0.5 and 0.75.
      float opacity = MiscUtils.lerp(startOpacity, endOpacity, i / copies);
      shapeRepeater.draw(canvas, matrix, (int) (parentAlpha * opacity));
    }
  }

  @Override
  public Path getPath() {
    Path originalPath = shapeRepeater.getPath();
    path.reset();

    float copies = (Float) copiesAnimation.getValue();
    float offset = (Float) offsetAnimation.getValue();
    // Unlike draw, no parent matrix is applied; each copy is only the inner path under its own
    // repeat transform.
    for (int i = ((int) copies) - 1; i >= 0; i--) {
      Matrix matrix = transform.getMatrix(i + offset);
      this.matrix.set(matrix);
      path.addPath(originalPath, this.matrix);
    }

    return path;
  }

  @Override public void onValueChanged() {
    lottieDrawable.invalidateSelf();
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public void resolveKeyPath(
      KeyPath keyPath, int depth, ArrayList accumulator, KeyPath currentPartialKeyPath) {
    MiscUtils.resolveKeyPath(keyPath, depth, accumulator, currentPartialKeyPath, this);
  }

  @Override public void addValueCallback(Object property, ActionCallback callback) {
    // A property the transform accepts is consumed there and not checked against the copies or
    // offset keys.
    if (transform.applyValueCallback(property, callback)) {
      return;
    }

    if (property == LottieProperty.REPEATER_COPIES) {
      copiesAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.REPEATER_OFFSET) {
      offsetAnimation.setValueCallback(callback);
    }
  }
}
