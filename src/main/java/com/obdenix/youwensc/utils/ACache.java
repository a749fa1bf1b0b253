/*
 * Keeps a disk cache in an ACache folder under the app cache directory through one process-wide
 * instance. Strings go in as UTF-8 bytes and other objects through Java serialization, and both
 * funnel into write and read. Those two methods are synchronized on the instance, and read deletes
 * a file once its expiry has passed, so a stale entry disappears the first time it is requested
 * afterwards.
 */
package com.obdenix.youwensc.utils;

import android.content.Context;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;

/**
 * 缓存目录下的文件缓存：每个 key 一个文件，先写到期时间(毫秒，0 为永久)，再写内容
 */
public class ACache {

    private static ACache instance;
    private final File mDir;

    private ACache(File dir) {
        mDir = dir;
        mDir.mkdirs();
    }

    public static synchronized ACache get(Context context) {
        if (instance == null) {
            // Uses the application context so the singleton does not hold on to an activity.
            instance = new ACache(new File(context.getApplicationContext().getCacheDir(), "ACache"));
        }
        return instance;
    }

    public void put(String key, String value) {
        put(key, value, 0);
    }

    /**
     * saveTime is in seconds. A value of 0 or less stores the entry without expiry, and a null
     * value deletes the entry instead of writing it.
     */
    public void put(String key, String value, int saveTime) {
        if (value == null) {
            file(key).delete();
            return;
        }
        write(key, value.getBytes(StandardCharsets.UTF_8), saveTime);
    }

    /**
     * If serialization fails, the failure is logged and any previous entry is left as it was;
     * serialized entries never expire.
     */
    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        write(key, bytes.toByteArray(), 0);
    }

    public String getAsString(String key) {
        byte[] data = read(key);
        return data == null ? null : new String(data, StandardCharsets.UTF_8);
    }

    public Object getAsObject(String key) {
        byte[] data = read(key);
        if (data == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(data))) {
            return in.readObject();
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private File file(String key) {
        return new File(mDir, String.valueOf(key.hashCode()));
    }

    private synchronized void write(String key, byte[] data, int saveTime) {
        // Seconds become milliseconds in long arithmetic: saveTime 60 at time T gives deadline T +
        // 60000.
        long deadline = saveTime > 0 ? System.currentTimeMillis() + saveTime * 1000L : 0;
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeLong(deadline);
            out.write(data);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private synchronized byte[] read(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            long deadline = in.readLong();
            if (deadline != 0 && System.currentTimeMillis() > deadline) {
                file.delete();
                return null;
            }
            // The payload is whatever follows the 8-byte header: a 3-byte string makes an 11-byte
            // file and yields 3 bytes. A file shorter than 8 bytes fails in readLong and returns
            // null.
            byte[] data = new byte[(int) file.length() - 8];
            in.readFully(data);
            return data;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
