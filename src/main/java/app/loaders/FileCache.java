/*
 * Stores API response JSON as files in a "requests" folder of the app files directory, each named
 * by the MD5 hex of its request URL. Loaders use it to show a cached page first and then compare
 * it with the live one: saveCache writes, readCache reads, and isCacheChanged compares by hashing
 * both texts. findCacheFile and getCacheFiles locate files by scanning folders. It also clears the
 * splash image cache and trims lists for paged loaders, and declares three abstract drawing
 * methods that subclasses supply.
 */
package app.loaders;

import android.content.Context;
import android.graphics.Path;
import android.graphics.Typeface;

import com.google.gson.Gson;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import net.welretro.android.main.MyApplication;

public abstract class FileCache {
    public static void clearRequestCache() {
        File[] cacheFiles = getCacheFiles("requests");
        if (cacheFiles != null) {
            for (int i = 0; i < cacheFiles.length; i++) {
                File file = cacheFiles[i];
                if (file.exists()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * Takes a cache file name (an MD5 hex), not a URL; failures are printed and ignored.
     */
    public static void deleteCache(String str) {
        try {
            File findCacheFile = findCacheFile(str);
            if (findCacheFile != null) {
                findCacheFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearSplashCacheExcept(String str) {
        try {
            File[] cacheFiles = getCacheFiles("splash_background_image_cache");
            if (cacheFiles != null) {
                for (File file : cacheFiles) {
                    String name = file.getName();
                    if (!name.equals(str)) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void saveCache(String str, String str2) {
        try {
            String md5 = md5(str);
            // Any existing entry for this key is removed before the new text is written.
            deleteCache(md5);
            File file = new File(MyApplication.instance.getFilesDir(), "requests");
            if (!file.exists()) {
                file.mkdirs();
            }
            File file2 = new File(file, md5);
            try (FileWriter fileWriter = new FileWriter(file2)) {
                fileWriter.append(str2);
                fileWriter.flush();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the listing of the files-directory child with exactly this name, or null when the
     * directory is missing, no child matches or listing throws.
     */
    public static File[] getCacheFiles(String str) {
        Context context = MyApplication.appContext;
        try {
            File filesDir = context.getFilesDir();
            if (filesDir != null && filesDir.isDirectory()) {
                for (File file : filesDir.listFiles()) {
                    if (file.getName().equals(str)) {
                        return file.listFiles();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null when no entry exists. Returns an empty string when the file is empty, longer
     * than Integer.MAX_VALUE bytes, or unreadable. Otherwise returns the whole text.
     */
    public static String readCache(String str) {
        String sb = "";
        File findCacheFile = findCacheFile(md5(str));
        if (findCacheFile == null) {
            return null;
        }
        long length = findCacheFile.length();
        if (length < 1 || length > 2147483647L) {
            return sb;
        }
        try (FileReader fileReader = new FileReader(findCacheFile)) {
            char[] buffer = new char[(int) length];
            int read = 0;
            int count;
            // read may return fewer chars than asked, so it loops until the buffer is full or the
            // stream ends; the String keeps only the chars actually read.
            while (read < buffer.length && (count = fileReader.read(buffer, read, buffer.length - read)) != -1) {
                read += count;
            }
            return new String(buffer, 0, read);
        } catch (Exception unused) {
            return sb;
        }
    }

    /** The cache entry name of a request URL (its MD5 hex), as delete takes it. */
    public static String getCacheFile(String url) {
        return md5(url);
    }

    /** Deletes the cache entry of that name (see deleteCache). */
    public static void delete(String name) {
        deleteCache(name);
    }

    public static File findCacheFile(String str) {
        File[] cacheFiles = getCacheFiles("requests");
        if (cacheFiles != null) {
            for (File file : cacheFiles) {
                // Picks the first file whose path contains the given text, not one with an exact
                // name.
                if (file.toString().contains(str)) {
                    return file;
                }
            }
        }
        return null;
    }

    // Compares the MD5 of the serialized object with the MD5 of the cached text
    public static boolean isCacheChanged(Object obj, String str) {
        Gson gson = new Gson();
        // With no entry, readCache yields null and md5 returns an empty string, which never equals
        // a 32-digit hash, so a missing cache always counts as changed.
        return !md5(gson.toJson(obj)).equals(md5(readCache(str)));
    }

    public static String md5(String str) {
        if (str != null) {
            try {
                MessageDigest instance = MessageDigest.getInstance("MD5");
                instance.update(str.getBytes());
                byte[] digest = instance.digest();
                StringBuilder sb = new StringBuilder();
                for (byte b : digest) {
                    // Masking with 255 makes the byte unsigned, and the padding keeps two digits,
                    // so 0x0A becomes "0a" and the 16-byte digest gives 32 characters.
                    String hexString = Integer.toHexString(b & 255);
                    while (hexString.length() < 2) {
                        hexString = "0" + hexString;
                    }
                    sb.append(hexString);
                }
                return sb.toString();
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        }
        return "";
    }

    /**
     * Removes elements from the end until fromIndex remain; for size 5 and fromIndex 3 it removes
     * indices 4 and 3, leaving three.
     */
    public static void trimListFrom(int fromIndex, ArrayList<?> arrayList) {
        int size = arrayList.size();
        while (true) {
            size--;
            if (size < fromIndex) {
                return;
            } else {
                arrayList.remove(size);
            }
        }
    }

    public abstract Path createPath(float x1, float y1, float x2, float y2);

    public abstract void setIndicatorColor(int color);

    public abstract void setTypeface(Typeface typeface, boolean flag);
}
