/* Working replacement of the framework's FileUtil: text files and folders on the app's storage. */
package com.hualong.framework.util;

import com.hualong.framework.log.Log2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * The file's UTF-8 text, or null when it is missing or unreadable.
     */
    public static String readFile(String dir, String name) {
        File file = new File(dir, name);
        if (!file.isFile()) {
            return null;
        }
        try {
            return StringUtil.readStream(new FileInputStream(file));
        } catch (IOException e) {
            Log2.error(TAG, e.getMessage(), e);
            return null;
        }
    }

    /**
     * Writes the text as UTF-8, creating dir when needed; null content writes nothing.
     */
    public static void writeFile(String content, String dir, String name) {
        if (content == null) {
            return;
        }
        new File(dir).mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, name));
            out.write(content.getBytes(StandardCharsets.UTF_8));
            out.close();
        } catch (IOException e) {
            Log2.error(TAG, e.getMessage(), e);
        }
    }

    public static void deleteFile(String path) {
        new File(path).delete();
    }

    /**
     * Deletes the folder with everything in it.
     */
    public static void deleteDirectory(String dir) {
        File[] children = new File(dir).listFiles();
        if (children != null) {
            for (File child : children) {
                deleteDirectory(child.getPath());
            }
        }
        new File(dir).delete();
    }

    /**
     * The bytes of all files under dir.
     */
    public static long getDirSize(String dir) {
        File file = new File(dir);
        File[] children = file.listFiles();
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getDirSize(child.getPath());
        }
        return size;
    }
}
