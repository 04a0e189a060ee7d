/*
 * Gson model of a user's device sessions: the current one apart from the others, plus a
 * user_sessions_count sent as its own field rather than computed from the list size.
 */
package net.welretro.android.struct;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public final class SessionList {
    @SerializedName("my_session")
    private DeviceSession mySession;
    @SerializedName("other_sessions")
    private List<DeviceSession> otherSessions;
    @SerializedName("user_sessions_count")
    private int userSessionsCount;

    public final DeviceSession getMySession() {
        return this.mySession;
    }

    public final List<DeviceSession> getOtherSessions() {
        return this.otherSessions;
    }

    public final int getUserSessionsCount() {
        return this.userSessionsCount;
    }
}
