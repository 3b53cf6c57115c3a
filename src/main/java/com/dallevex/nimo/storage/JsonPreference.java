/*
 * Persists a preference value as JSON in a private file named by its key, using one shared Gson
 * instance and the type held by Preference to convert in both directions.
 */
package com.dallevex.nimo.storage;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JsonPreference<T> extends Preference<T> {
    private InnerFile file;
    private final static Gson gson = new Gson();

    public JsonPreference(Context context, Object o, String key, Class clazz) {
        super(context, o, key, clazz);
    }

    public JsonPreference(Context context, Object o, String key, TypeToken type) {
        super(context, o, key, type);
    }

    /**
     * Creates the file handle once and reuses it afterwards, so the key from the first call
     * decides the file name; a null key or a missing context yields null.
     */
    private synchronized InnerFile getInnerFile(String key) {
        if (key == null) return null;
        if (file == null && context != null) {
            file = new InnerFile(context, key);
        }
        return file;
    }

    @Override
    protected Object readValue(String key, Object t) {
        try {
            file = getInnerFile(key);
            String content = null;
            if (file != null) {
                // Reads and writes through this preference lock the same handle, so a read never
                // overlaps a write of this file.
                synchronized (file) {
                    content = file.read();
                }
            }
            // An empty file leaves the passed default in place, and so does any exception from
            // reading or parsing; for example, a brand-new file returns t unchanged.
            if (!TextUtils.isEmpty(content)) {
                t = gson.fromJson(content, this.type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return t;
    }

    @Override
    protected void writeValue(String key, Object o) {
        file = getInnerFile(key);
        if (file != null) {
            synchronized (file) {
                try {
                    file.write(gson.toJson(o));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
