/*
 * Forwards each accessibility request to the CallbackHolder: node creation and focus lookup go to
 * its loaders and are unwrapped from the NodeInfoWrapper, actions go to handleCommand.
 */
package accessibility;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import app.search.CallbackHolder;

/**
 * Node provider that answers the accessibility service through the holder's loaders.
 */
public class NodeProviderLegacy extends AccessibilityNodeProvider {
    public final CallbackHolder holder;

    public NodeProviderLegacy(CallbackHolder holder) {
        this.holder = holder;
    }

    @Override
    public AccessibilityNodeInfo createAccessibilityNodeInfo(int virtualViewId) {
        NodeInfoWrapper wrapper = holder.createLoader(virtualViewId);
        // A null wrapper means no node for that id, so the service gets null.
        return wrapper == null ? null : wrapper.info;
    }

    @Override
    public boolean performAction(int virtualViewId, int action, Bundle arguments) {
        return holder.handleCommand(virtualViewId, action, arguments);
    }

    @Override
    public AccessibilityNodeInfo findFocus(int focus) {
        // Here the focus type, not a view id, is passed to the loader.
        NodeInfoWrapper wrapper = holder.createLoaderCompat(focus);
        return wrapper == null ? null : wrapper.info;
    }
}
