/*
 * Holds a result launcher and the controller that result handlers call back into.
 */
package app.ui;

import androidx.activity.result.ActivityResultLauncher;

import app.search.GenericCallback;

public final class ActivityLaunchers {
    public ActivityResultLauncher launcher;
    public GenericCallback controller;
}
