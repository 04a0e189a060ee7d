package contentinfo;

import android.content.ClipData;
import android.view.ContentInfo;

/**
 * Read access to the content a view receives (a paste, a drop, an input-method insert).
 */
public interface ContentInfoSource {
    ContentInfo getContentInfo();

    int getFlags();

    ClipData getClip();

    int getSource();
}
