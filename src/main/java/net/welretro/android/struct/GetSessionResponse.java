package net.welretro.android.struct;

import java.util.List;

import o4.b_2;

/**
 * The current session is kept apart from the other sessions. The count is taken as sent and is not
 * derived from the size of otherSessions.
 */
public class GetSessionResponse {

    @b_2("my_session")
    private MySession mySession;

    @b_2("other_sessions")
    private List<MySession> otherSessions ;

    @b_2("user_sessions_count")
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
