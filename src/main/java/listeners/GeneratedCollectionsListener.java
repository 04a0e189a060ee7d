package listeners;

import app.fragments.MyWelretroFragment;

/** Opens a tapped generated collection in the "my welretro" screen. */
public final class GeneratedCollectionsListener extends o5.RecentCollectionScreenListener {
    public GeneratedCollectionsListener(MyWelretroFragment fragment) {
        super(fragment);
    }
}
