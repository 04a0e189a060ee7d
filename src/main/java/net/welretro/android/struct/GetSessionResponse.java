/*
 * Holds the current session, a list of other sessions of the same MySession type, and a session
 * count, all read by Gson from their JSON keys and with no setters.
 */
package net.welretro.android.struct;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class GetSessionResponse {

    @SerializedName("my_session")
    private MySession mySession;

    @SerializedName("other_sessions")
    private List<MySession> otherSessions ;

    /**
     * A plain int, so it reads as 0, not null, when the key is missing.
     */
    @SerializedName("user_sessions_count")
    private int userSessionsCount;

    public MySession getMySession() {
        return mySession;
    }

    public List<MySession> getOtherSessions() {
        return otherSessions;
    }

    public int getUserSessionsCount() {
        return userSessionsCount;
    }

}
