package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

/**
 * Holds the node info a virtual view provider hands to the accessibility service.
 */
public class NodeInfoWrapper {
    public final AccessibilityNodeInfo info;

    public NodeInfoWrapper(AccessibilityNodeInfo info) {
        this.info = info;
    }
}
