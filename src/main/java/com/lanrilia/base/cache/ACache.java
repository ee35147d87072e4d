/*
 * Stores strings and Serializable objects as one file per key in a directory, with one shared
 * instance per absolute path from get. A key always maps to the same file, so put and the getters
 * for that key touch one file, and a null value deletes it. Reads return null when the file is
 * absent or reading fails.
 */
package com.lanrilia.base.cache;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * 文件缓存：每个key一个文件，存放在缓存目录下
 */
public class ACache {
    /**
     * Keyed by absolute path; get is synchronized, so two threads asking for the same directory
     * receive the same instance.
     */
    private static final Map<String, ACache> INSTANCES = new HashMap<>();
    private final File cacheDir;

    private ACache(File cacheDir) {
        this.cacheDir = cacheDir;
        // Creates the directory with any missing parents before files are written into it.
        cacheDir.mkdirs();
    }

    public static synchronized ACache get(File cacheDir) {
        String path = cacheDir.getAbsolutePath();
        ACache cache = INSTANCES.get(path);
        if (cache == null) {
            cache = new ACache(cacheDir);
            INSTANCES.put(path, cache);
        }
        return cache;
    }

    private File file(String key) {
        // The key itself never appears in the file name; only its String.hashCode is used, as a
        // decimal that may be negative.
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        if (value == null) {
            file(key).delete();
            return;
        }
        try (FileOutputStream out = new FileOutputStream(file(key))) {
            out.write(value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public String getAsString(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            // The whole file is read into one buffer sized from its length and decoded as UTF-8,
            // matching how put wrote it.
            byte[] bytes = new byte[(int) file.length()];
            in.readFully(bytes);
            return new String(bytes, StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void put(String key, Serializable value) {
        if (value == null) {
            file(key).delete();
            return;
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key)))) {
            out.writeObject(value);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public Object getAsObject(String key) {
        File file = file(key);
        if (!file.exists()) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            // Read back with standard Java serialization, so the class must be loadable;
            // ClassNotFoundException yields null.
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            e.printStackTrace();
            return null;
        }
    }
}
