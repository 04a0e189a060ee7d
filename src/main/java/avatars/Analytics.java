package avatars;

/**
 * The avatar a social profile shows. The profile's own avatar is shown as the server sent it; the
 * premium flag is passed for callers that tell premium profiles apart, and does not change the
 * image here.
 */
public final class Analytics {
    private Analytics() {
    }

    public static String resolveAvatar(String avatar, boolean premium) {
        return avatar;
    }
}
