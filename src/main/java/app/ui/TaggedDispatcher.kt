/*
 * Routes several unrelated callbacks through one object that holds a target screen and a kind
 * code, and casts the target to the screen each callback expects. Share callbacks expect a share
 * screen, text updates expect a settings screen and dialog confirmation expects the active-devices
 * screen. Activity results branch on kind.
 */
package app.ui

import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.callbacks.AppUtils
import app.dialog2.DialogActionListener
import app.dialogs.ActiveDevicesCallback
import app.pages.ReelsPageListener
import app.share.ShareController
import net.welretro.android.activities.ActiveDevicesActivity
import net.welretro.android.activities.ReelsActivity
import net.welretro.android.activities.SettingActivity
import net.welretro.android.activities.ShareAppActivity
import net.welretro.android.webservice.ApiClient

class TaggedDispatcher : ActivityResultCallback<Any?>, DialogActionListener, ValueListener, ShareController,
    MoreClickListener {

    /**
     * A value of 2 makes onActivityResult treat the result as a permission map. Any other value
     * treats it as an ActivityResult.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Each callback casts this to a concrete type, so an instance only serves the callbacks that
     * match its target; a mismatched target throws ClassCastException.
     */
    @JvmField
    val target: Any

    constructor(target_val: Any, kind_val: Int) { this.kind = kind_val; this.target = target_val }

    override fun dismissLoading() {
        // Restores the request controls after the share work finishes, and hides the progress bar.
        val activity = this.target as ShareAppActivity
        activity.requestButton.isEnabled = true
        activity.statusText.visibility = View.VISIBLE
        activity.actionLoader.visibility = View.INVISIBLE
    }

    override fun onIndex(extending: Int) {}

    override fun onText(videoInputFps: String) {
        val t = this.target as SettingActivity
        // For example, an input of "1200" is shown as "1200 kbps".
        val modifiedTitle = "$videoInputFps kbps"
        t.downloadSpeedText.text = modifiedTitle
    }

    override fun onMoreClicked() {}

    /**
     * Resets the controls the same way dismissLoading does, then shows the message as a toast.
     */
    override fun showShareMessage(message: String) {
        val activity = this.target as ShareAppActivity
        activity.requestButton.isEnabled = true
        activity.statusText.visibility = View.VISIBLE
        activity.actionLoader.visibility = View.INVISIBLE
        AppUtils.showToast(activity, message)
    }

    override fun onConfirm() {
        val activity = target as ActiveDevicesActivity
        val showCloseButton = true
        val mode = ActiveDevicesActivity.DEFAULT_MODE
        // Passes the window's root view to the loader toggle with the flag set to true.
        val rootView = activity.window.decorView.rootView
        AppUtils.toggleLottieLoader(rootView, showCloseButton)
        // Sends the remove-all-sessions request only through enqueueIfOnline, with the response
        // handled by ActiveDevicesCallback.
        AppUtils.enqueueIfOnline(ApiClient.getApiService().removeAllSessions(), ActiveDevicesCallback(activity, 0), activity)
    }

    override fun onCancel() {}

    override fun onActivityResult(fileUploadResponseJson: Any?) {
        when (this.kind) {
            2 -> {
                val permissions = fileUploadResponseJson as Map<*, *>
                (this.target as PermissionHelper).checkAndRequest()
            }
            else -> {
                // -1 is Activity.RESULT_OK, so other result codes are ignored.
                if ((fileUploadResponseJson as ActivityResult).resultCode == -1) {
                    val pager = (this.target as ReelsActivity).pageListener
                    // The page listener can be null, and onDeleteSuccess is only called when one
                    // is set.
                    if (pager != null) {
                        (pager.target as ReelsPageListener).onDeleteSuccess()
                    }
                }
            }
        }
    }
}
