package net.welretro.backend;

/*
 * Part of the local stand-in for the app's backend: makes the media files the app fetches.
 * Audio: a short PCM WAV melody computed from the item's id (the track, reel, post or ad).
 * Images: a PNG placeholder holding one solid shape whose colour and form follow from the file name.
 * File names are "<kind>-<id>[-<variant>].<ext>"; uploads are kept as "upload-<n>-<name>".
 */

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

final class Media {
    static final Pattern NAME = Pattern.compile("^(upload-\\d+-.+|[a-z]+-[A-Za-z0-9_-]+\\.(wav|png))$");
    /** C major pentatonic, two octaves: any melody from it sounds tolerable. */
    static final double[] SCALE = {261.63, 293.66, 329.63, 392.00, 440.00, 523.25, 587.33, 659.25, 783.99, 880.00};

    private Media() {
    }

    static boolean matches(String fileName) {
        return NAME.matcher(fileName).matches();
    }

    static String contentType(String fileName) {
        if (fileName.endsWith(".wav")) return "audio/wav";
        if (fileName.endsWith(".png")) return "image/png";
        if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg")) return "image/jpeg";
        if (fileName.endsWith(".mp3")) return "audio/mpeg";
        if (fileName.endsWith(".mp4")) return "video/mp4";
        return "application/octet-stream";
    }

    /** A mono 16-bit WAV of the given length: one note every half second, picked from the seed. */
    static byte[] tone(long seed, int seconds, int sampleRate) {
        int samples = seconds * sampleRate;
        ByteBuffer buf = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        buf.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVE".getBytes());
        buf.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(sampleRate).putInt(sampleRate * 2).putShort((short) 2).putShort((short) 16);
        buf.put("data".getBytes()).putInt(samples * 2);
        java.util.Random random = new java.util.Random(seed * 7919L + 17);
        int noteLength = sampleRate / 2;
        double freq = SCALE[0];
        for (int i = 0; i < samples; i++) {
            int inNote = i % noteLength;
            if (inNote == 0) freq = SCALE[random.nextInt(SCALE.length)];
            double envelope = Math.min(1.0, inNote / 200.0) * Math.max(0.0, 1.0 - (double) inNote / noteLength);
            double v = Math.sin(2 * Math.PI * freq * i / sampleRate) * envelope * 0.35;
            buf.putShort((short) (v * Short.MAX_VALUE));
        }
        return buf.array();
    }

    /** A PNG with one shape (circle, square, triangle or diamond) on a pale ground. */
    static byte[] image(String fileName) {
        int hash = fileName.replace("-large", "").hashCode();
        int size = fileName.contains("-large") ? 512 : 256;
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        Color shape = Color.getHSBColor((hash & 0xff) / 255f, 0.55f, 0.85f);
        g.setColor(new Color(240, 240, 244));
        g.fillRect(0, 0, size, size);
        g.setColor(shape);
        int m = size / 6, w = size - 2 * m;
        switch (Math.floorMod(hash >> 8, 4)) {
            case 0:
                g.fillOval(m, m, w, w);
                break;
            case 1:
                g.fillRect(m, m, w, w);
                break;
            case 2:
                g.fillPolygon(new int[]{size / 2, size - m, m}, new int[]{m, size - m, size - m}, 3);
                break;
            default:
                g.fillPolygon(new int[]{size / 2, size - m, size / 2, m}, new int[]{m, size / 2, size - m, size / 2}, 4);
        }
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    static String hexColor(long seed) {
        Color c = Color.getHSBColor(Math.floorMod(seed * 37, 100) / 100f, 0.45f, 0.55f);
        return String.format("#%02x%02x%02x", c.getRed(), c.getGreen(), c.getBlue());
    }
}
