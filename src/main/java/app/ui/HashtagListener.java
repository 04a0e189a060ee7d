/*
 * Callbacks for a hashtag fetch: start, success with its response, or error.
 */
package app.ui;

import net.welretro.android.struct.GetHashtagsResponse;

public interface HashtagListener {

    void onStart();

    void onSuccess(GetHashtagsResponse response);

    void onError();
}
