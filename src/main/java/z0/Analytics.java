package z0;

/**
 * Reads the stored config (my_config) for MyApplication.buildApiUrl. The shipped config is
 * encrypted and its decoder is not part of this tree; none is written here, so the text is handed
 * back as stored. A plain JSON config (for instance one served by a local backend) reads as is;
 * an encrypted one does not parse and apiSource stays unset.
 */
public final class Analytics {
    private Analytics() {
    }

    public static String read(String config) {
        return config;
    }
}
