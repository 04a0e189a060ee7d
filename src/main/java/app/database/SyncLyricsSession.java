package app.database;

import androidx.fragment.app.FragmentManager;

/**
 * What the sync lyrics screen shares with the player screen that opened it: that screen's fragment
 * manager and its launcher. One session is kept in instance and reused by later launches until the
 * player screen is destroyed.
 */
public final class SyncLyricsSession {
    public static SyncLyricsSession instance;

    public final int kind;
    public final boolean flag;
    public FragmentManager fragmentManager;
    // The SyncLyricsLauncher of the player screen.
    public Object launcher;

    public SyncLyricsSession(int kind, boolean flag) {
        this.kind = kind;
        this.flag = flag;
    }
}
