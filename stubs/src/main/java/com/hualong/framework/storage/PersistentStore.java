/* Working replacement of the framework's PersistentStore: keeps a Serializable under a key in a file of the app's files dir. */
package com.hualong.framework.storage;

import android.content.Context;

import com.hualong.framework.log.Log2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class PersistentStore {

    private static final String TAG = "PersistentStore";

    /**
     * The object written under key, or null when there is none or it cannot be read.
     */
    public static Object read(Context context, String key) {
        File file = new File(context.getFilesDir(), key);
        if (!file.exists()) {
            return null;
        }
        try {
            ObjectInputStream in = new ObjectInputStream(new FileInputStream(file));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            Log2.error(TAG, e.getMessage(), e);
            return null;
        }
    }

    public static void write(Context context, Serializable value, String key) {
        try {
            ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(new File(context.getFilesDir(), key)));
            out.writeObject(value);
            out.close();
        } catch (Exception e) {
            Log2.error(TAG, e.getMessage(), e);
        }
    }
}
