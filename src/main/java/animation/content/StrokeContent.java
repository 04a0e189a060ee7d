/*
 * Draws an animated stroke: the base stroke class gets cap, join, miter limit, opacity, width and
 * dash settings taken from the model, and this class adds an animated color and an optional color
 * filter. Before each draw the paint's color is set from the current keyframe, and the filter is
 * applied when one has been set through a value callback. Changes in either animation reach the
 * base class as listener events.
 */
package animation.content;

import animation.LottieDrawable;
import animation.LottieProperty;

import animation.model.layer.BaseLayer;

import animation.model.content.StrokeModel;

import animation.keyframe.IntegerKeyframeAnimation;
import animation.keyframe.ValueCallbackKeyframeAnimation;

import app.database.ActionCallback;

import enums.EnumUtils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;

public final class StrokeContent extends BaseStrokeContent {
  public final BaseLayer layer;
  public final String name;
  public final boolean hidden;
  public final IntegerKeyframeAnimation colorAnimation;
  /**
   * Null until a color-filter callback is added; draw skips the filter while it is null.
   */
  public ValueCallbackKeyframeAnimation colorFilterAnimation;

  public StrokeContent(
      LottieDrawable lottieDrawable, BaseLayer layer, StrokeModel stroke) {
    super(lottieDrawable, layer, toPaintCap(stroke.capType),
        toPaintJoin(stroke.joinType), stroke.miterLimit, stroke.opacity,
        stroke.width, stroke.lineDashPattern, stroke.dashOffset);

    this.layer = layer;
    name = stroke.name;
    hidden = stroke.hidden;

    colorAnimation = (IntegerKeyframeAnimation) stroke.color.createAnimation();
    colorAnimation.addUpdateListener(this);
    layer.addAnimation(colorAnimation);
  }

  private static Paint.Cap toPaintCap(int capType) {
    int ordinal = EnumUtils.ordinal(capType);
    // Ordinal 0 gives BUTT, 1 gives ROUND, anything else SQUARE.
    return ordinal != 0 ? ordinal != 1 ? Paint.Cap.SQUARE : Paint.Cap.ROUND : Paint.Cap.BUTT;
  }

  private static Paint.Join toPaintJoin(int joinType) {
    int ordinal = EnumUtils.ordinal(joinType);
    // Ordinal 0 gives MITER, 1 ROUND, 2 BEVEL; any other value returns null.
    return ordinal != 0 ? ordinal != 1 ? ordinal != 2 ? null : Paint.Join.BEVEL : Paint.Join.ROUND
        : Paint.Join.MITER;
  }

  @Override
  public void draw(Canvas canvas, Matrix parentMatrix, int parentAlpha) {
    // A hidden stroke returns before the paint is touched or the base draw runs.
    if (hidden) {
      return;
    }
    // The color is read from the current keyframe at its progress, not through getValue.
    paint.setColor(colorAnimation.getIntValue(colorAnimation.getCurrentKeyframe(),
        colorAnimation.getKeyframeProgress()));
    if (colorFilterAnimation != null) {
      paint.setColorFilter((ColorFilter) colorFilterAnimation.getValue());
    }
    super.draw(canvas, parentMatrix, parentAlpha);
  }

  @Override
  public String getName() {
    return name;
  }

  @SuppressWarnings("SuspiciousMethodCalls")
  @Override
  public void addValueCallback(Object property, ActionCallback callback) {
    // The base class handles its own properties first; the color and filter keys are then checked
    // here as well.
    super.addValueCallback(property, callback);
    // The color property key is the boxed value 2.
    if (property == Integer.valueOf(2)) {
      colorAnimation.setValueCallback(callback);
    } else if (property == LottieProperty.COLOR_FILTER) {
      // The earlier filter animation is removed from the layer before it is replaced, so only one
      // stays registered.
      if (colorFilterAnimation != null) {
        layer.removeAnimation(colorFilterAnimation);
      }

      colorFilterAnimation = new ValueCallbackKeyframeAnimation(null /* value */, callback);
      colorFilterAnimation.addUpdateListener(this);
      layer.addAnimation(colorFilterAnimation);
    }
  }
}
