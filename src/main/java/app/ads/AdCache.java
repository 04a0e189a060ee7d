package app.ads;

import java.util.List;

import net.welretro.android.struct.ReelAdvertiseData;

/**
 * The reel advertises shared by every reels screen: one instance for the whole process, so the
 * count of reels seen and the fetched advertises carry over from one screen to the next.
 */
public final class AdCache {
    public static AdCache instance;

    /** Reels attached since the counter started; compared with the request and show counts. */
    public int count;
    /** True once the advertises have been put on the ad player, until the screen is destroyed. */
    public boolean rendered;
    /** The fetched advertises, or null while none have been fetched. */
    public List<ReelAdvertiseData> advertises;
}
