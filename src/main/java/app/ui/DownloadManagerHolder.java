/*
 * Mutable holder for a DownloadManagerActivity reference; it stays null until assigned.
 */
package app.ui;

import net.welretro.android.activities.DownloadManagerActivity;

public final class DownloadManagerHolder
{
    public DownloadManagerActivity activity;
}
