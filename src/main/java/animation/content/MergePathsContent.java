/*
 * Wraps a merge-paths model as a piece of content that owns three float animations (start, end and
 * offset) built from the model and registered with the layer. The instance listens to all three,
 * and any change is passed on to the listeners collected through addListener, such as shape
 * contents that take part in the merge. Hidden and mode are copied once from the model and never
 * change. setContents has no work to do here.
 */
package animation.content;

import java.util.ArrayList;
import java.util.List;

import animation.model.layer.BaseLayer;

import animation.model.content.MergePathsModel;

import animation.keyframe.FloatKeyframeAnimation;
import animation.keyframe.AnimationListener;

public final class MergePathsContent implements Content, AnimationListener {
  public final boolean hidden;
  public final int mode;
  public final FloatKeyframeAnimation startAnimation;
  public final FloatKeyframeAnimation endAnimation;
  public final FloatKeyframeAnimation offsetAnimation;

  /**
   * Listeners are notified in the order they were added; one added twice is notified twice.
   */
  public final ArrayList<AnimationListener> items = new ArrayList<>();

  public MergePathsContent(BaseLayer layer, MergePathsModel mergePaths) {
    hidden = mergePaths.hidden;
    mode = mergePaths.mode;
    startAnimation = (FloatKeyframeAnimation) mergePaths.start.createAnimation();
    endAnimation = (FloatKeyframeAnimation) mergePaths.end.createAnimation();
    offsetAnimation = (FloatKeyframeAnimation) mergePaths.offset.createAnimation();

    layer.addAnimation(startAnimation);
    layer.addAnimation(endAnimation);
    layer.addAnimation(offsetAnimation);
    startAnimation.addUpdateListener(this);
    endAnimation.addUpdateListener(this);
    offsetAnimation.addUpdateListener(this);
  }

  public void addListener(AnimationListener listener) {
    items.add(listener);
  }

  @Override
  public void setContents(List contentsBefore, List contentsAfter) {
    // Do nothing.
  }

  @Override
  public void onValueChanged() {
    // An index loop, so a listener added during notification is reached in the same pass.
    for (int i = 0; i < items.size(); i++) {
      items.get(i).onValueChanged();
    }
  }
}
