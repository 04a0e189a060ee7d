/*
 * Saves a map of cache entries (key, id and metadata) to a versioned binary file with a backup
 * twin, and loads it back. writeAll writes version 2, flags 0, the entry count, each entry's id,
 * key and metadata, then a checksum summed from hashEntry. load accepts versions 0 to 2, decrypts
 * the body when the flags ask for it and a cipher is held, rebuilds both the key map and the
 * id-to-key array, and checks the checksum and the end of the file. onEntryChanged and
 * onEntryRemoved set dirty so that writeIfDirty rewrites everything, while load refuses to run
 * while dirty.
 */
package app.ui;

import android.os.Build;
import android.util.SparseArray;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.locks.ReentrantLock;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.animation.ViewEffects;
import app.cache.CacheEntry;
import app.cache.EntryMetadata;
import app.cache.IndexStorage;
import app.cache.MetadataMutations;
import app.cache.ResettableOutputStream;
import app.callbacks.AppUtils;
import app.fileio.CollectionCallback;
import app.meta.MetadataUtils;
import app.permissions.PermissionUtils;
import app.query.AppQueries;
import app.serial.MetadataSerializer;
import app.util3.BufferSource;
import app.util3.InflateUtil;
import app.util3.Logger2;
import net.welretro.android.main.MyApplication;

/**
 * ExoPlayer's legacy cache-index storage under app names, split from DownloadIndex, where it stood
 * under the same fields: files is the base and backup file pair, items the cipher and key the
 * secret key. Nothing in the app calls it and it reaches into ExoPlayer's internal cache index, so
 * it stays out of the build.
 */
public final class DownloadIndexStorage implements IndexStorage {
    /**
     * Used as the Cipher in load; the constructor leaves it null, so load gives up on an encrypted
     * index.
     */
    public final Object items;
    /**
     * Used as the SecretKeySpec that decrypts an encrypted index.
     */
    public final Serializable key;
    /**
     * A CollectionCallback whose baseFile and backupFile are Files; it also opens the output
     * stream.
     */
    public final Object files;
    /**
     * Set by any entry change or removal; cleared only after a full write succeeds.
     */
    public boolean dirty;
    /**
     * The ResettableOutputStream wrapper, created on the first write and pointed at the new output
     * stream on each later write.
     */
    public Object settings;

    @Override // IndexStorage
    public void writeAll(HashMap hashMap) throws IOException {
        DataOutputStream dataOutputStream = null;
        try {
            CollectionCallback atomicFile = (CollectionCallback) this.files;
            BufferSource outputStream = atomicFile.openOutput();
            if (this.settings == null) {
                this.settings = new ResettableOutputStream(outputStream);
            } else {
                ((ResettableOutputStream) this.settings).reset(outputStream);
            }
            DataOutputStream dataOutputStream2 = new DataOutputStream((ResettableOutputStream) this.settings);
            dataOutputStream = dataOutputStream2;
            // The header is version 2 and flags 0, so load reads metadata through
            // MetadataSerializer and expects no IV.
            dataOutputStream2.writeInt(2);
            dataOutputStream2.writeInt(0);
            dataOutputStream2.writeInt(hashMap.size());
            // A plain int sum, so its value does not depend on the order in which the HashMap
            // yields entries. Overflow wraps here and in load alike, so the two sums still match.
            int checksum = 0;
            for (Object value : hashMap.values()) {
                CacheEntry entry = (CacheEntry) value;
                dataOutputStream2.writeInt(entry.id);
                dataOutputStream2.writeUTF(entry.key);
                MetadataSerializer.write(entry.metadata, dataOutputStream2);
                checksum += hashEntry(entry, 2);
            }
            dataOutputStream2.writeInt(checksum);
            // load prefers the backup file whenever it exists, so the backup is deleted only once
            // the new file is complete.
            dataOutputStream2.close();
            ((File) atomicFile.backupFile).delete();
        } catch (Throwable t) {
            // dirty stays true after a failed write, so a later writeIfDirty tries again.
            InflateUtil.closeQuietly(dataOutputStream);
            throw t;
        }
        int sdkInt = InflateUtil.sdkInt;
        this.dirty = false;
    }

    @Override // IndexStorage
    public void onEntryRemoved(CacheEntry entry, boolean z) {
        this.dirty = true;
    }

    @Override // IndexStorage
    public boolean exists() {
        CollectionCallback fileSet = (CollectionCallback) this.files;
        return ((File) fileSet.baseFile).exists() || ((File) fileSet.backupFile).exists();
    }

    @Override // IndexStorage
    public void writeIfDirty(HashMap hashMap) throws IOException {
        if (this.dirty) {
            writeAll(hashMap);
        }
    }

    @Override // IndexStorage
    public void delete() {
        CollectionCallback fileSet = (CollectionCallback) this.files;
        ((File) fileSet.baseFile).delete();
        ((File) fileSet.backupFile).delete();
    }

    @Override // IndexStorage
    public void initialize(long j) {
    }

    @Override // IndexStorage
    public void load(HashMap hashMap, SparseArray sparseArray) {
        // Loading is only allowed while no unsaved change is pending.
        Logger2.checkState(!this.dirty);
        Cipher cipher = (Cipher) this.items;
        CollectionCallback fileSet = (CollectionCallback) this.files;
        File file = (File) fileSet.baseFile;
        File backupFile = (File) fileSet.backupFile;
        DataInputStream input = null;
        if (!file.exists() && !backupFile.exists()) {
            return;
        }
        try {
            // Whenever a backup exists it replaces the base file before reading.
            if (backupFile.exists()) {
                if (file.exists()) {
                    file.delete();
                }
                backupFile.renameTo(file);
            }
            BufferedInputStream bufferedInputStream = new BufferedInputStream(new FileInputStream(file));
            input = new DataInputStream(bufferedInputStream);
            int version = input.readInt();
            readEntries:
            if (version >= 0 && version <= 2) {
                int flags = input.readInt();
                // Flag bit 1 means a 16-byte IV follows and the rest is encrypted. Without a
                // cipher, the break leads to the clearing below.
                if ((flags & 1) != 0) {
                    // An encrypted index cannot be read without a cipher
                    if (cipher == null) {
                        break readEntries;
                    }
                    byte[] iv = new byte[16];
                    input.readFully(iv);
                    IvParameterSpec ivParameterSpec = new IvParameterSpec(iv);
                    try {
                        SecretKeySpec secretKeySpec = (SecretKeySpec) this.key;
                        int sdkInt = InflateUtil.sdkInt;
                        // Mode 2 is Cipher.DECRYPT_MODE; the body is then read through a
                        // CipherInputStream.
                        cipher.init(2, secretKeySpec, ivParameterSpec);
                        input = new DataInputStream(new CipherInputStream(bufferedInputStream, cipher));
                    } catch (InvalidAlgorithmParameterException | InvalidKeyException e) {
                        throw new IllegalStateException(e);
                    }
                }
                int count = input.readInt();
                int checksum = 0;
                // Each entry goes into both the key map and the id array, so both can be looked
                // up.
                for (int index = 0; index < count; index++) {
                    CacheEntry entry = readEntry(version, input);
                    String entryKey = entry.key;
                    hashMap.put(entryKey, entry);
                    sparseArray.put(entry.id, entryKey);
                    checksum += hashEntry(entry, version);
                }
                int storedChecksum = input.readInt();
                // The file must end right after the checksum; trailing bytes count as corruption,
                // just like a mismatch. For example, a stored 190 that equals the sum, with
                // nothing after it, keeps the loaded entries.
                boolean atEnd = input.read() == -1;
                if (storedChecksum == checksum && atEnd) {
                    InflateUtil.closeQuietly(input);
                    return;
                }
            }
            InflateUtil.closeQuietly(input);
        } catch (IOException e) {
            if (input != null) {
                InflateUtil.closeQuietly(input);
            }
        } catch (Throwable t) {
            if (input != null) {
                InflateUtil.closeQuietly(input);
            }
            throw t;
        }
        // Reached on every failed load: partly read entries are dropped and both files deleted.
        hashMap.clear();
        sparseArray.clear();
        backupFile.delete();
        file.delete();
    }

    @Override // IndexStorage
    public void onEntryChanged(CacheEntry entry) {
        this.dirty = true;
    }

    public static int hashEntry(CacheEntry entry, int version) {
        // For example, id 3 and key "a" (hashCode 97) give 3*31+97 = 190; version 2 then returns
        // 190*31 plus the metadata's hash.
        int hash = (entry.id * 31) + entry.key.hashCode();
        if (version >= 2) {
            return (hash * 31) + entry.metadata.hashCode();
        }
        // Older versions hash only the content length, folded to an int by XORing its high and low
        // halves. A length of 5 gives 5, so the result is 190*31+5 = 5895.
        long contentLength = MetadataUtils.getContentLength(entry.metadata);
        return (hash * 31) + ((int) (contentLength ^ (contentLength >>> 32)));
    }

    public static CacheEntry readEntry(int version, DataInputStream dataInputStream) throws IOException {
        int id = dataInputStream.readInt();
        String key = dataInputStream.readUTF();
        EntryMetadata metadata;
        // Versions below 2 store only a length, which becomes metadata under "exo_len".
        if (version < 2) {
            long length = dataInputStream.readLong();
            MetadataMutations mutations = new MetadataMutations();
            mutations.put(length, "exo_len");
            metadata = EntryMetadata.EMPTY.withMutations(mutations);
        } else {
            metadata = MetadataSerializer.read(dataInputStream);
        }
        return new CacheEntry(id, key, metadata);
    }

    public DownloadIndexStorage(File file) {
        this.items = null;
        this.key = null;
        this.files = new CollectionCallback(file);
    }
}
