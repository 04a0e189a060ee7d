package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;

import app.search.CallbackHolder;

/**
 * The node provider from API 26 on, where the service may also ask for extra data of a node.
 */
public class NodeProviderApi26 extends NodeProviderLegacy {

    public NodeProviderApi26(CallbackHolder holder) {
        super(holder);
    }

    @Override
    public void addExtraDataToAccessibilityNodeInfo(int virtualViewId, AccessibilityNodeInfo info,
            String extraDataKey, Bundle arguments) {
    }
}
