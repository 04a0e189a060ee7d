/*
 * Answers the logout confirmation: yes calls AppUtils.logout with 54 and null, while no does
 * nothing.
 */
package net.welretro.android.activities;

import dialogs.ConfirmationDialog;

import utils.AppUtils;

public final class LogoutDeviceListener implements ConfirmationDialog.ConfirmationListener {
  @Override public final void onNegative() {

  }

  @Override public final void onPositive() {
    AppUtils.logout(54, null);
  }
}
