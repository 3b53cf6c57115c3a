/*
 * Persists a typed value as JSON in an InnerFile named by the key, and loads it once at
 * construction. loadValue reads the file and parses it with Gson into valueType. It falls back to
 * the given default when the file is missing, empty, unreadable or unparsable. saveValue
 * serializes with Gson and overwrites the file. Both synchronize on the shared InnerFile so that
 * reads and writes of it do not interleave.
 */
package com.dallevex.nimogameassist.udb.property;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.dallevex.nimogameassist.core.App;

public class JsonPreference<T> extends Preference<T> {
    private InnerFile innerFile;

    public JsonPreference(T defaultVal, String key, Class<T> clz) {
        super(defaultVal, key, clz);
        // This runs after the superclass constructor and replaces defaultVal with the stored value
        // when one loads.
        initValue(defaultVal, key);
    }

    @Override
    protected T loadValue(String aKey, T defaultValue) {
        String jsonStr = null;
        // The InnerFile is created on first use and then reused, so the key passed on later calls
        // has no effect on which file is used.
        innerFile = getInnerFile(aKey);
        if (innerFile != null) {
            synchronized (innerFile) {
                try {
                    jsonStr = innerFile.read();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        try {
            // When the file holds "null", Gson parses it to null, and that null replaces the
            // default.
            if (jsonStr != null && !TextUtils.isEmpty(jsonStr))
                defaultValue = new Gson().fromJson(jsonStr, valueType);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return defaultValue;
    }

    @Override
    protected void saveValue(String aKey, T newValue) {
        innerFile = getInnerFile(aKey);
        if (innerFile != null) {
            synchronized (innerFile) {
                try {
                    innerFile.write(new Gson().toJson(newValue));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * A null key returns null, which makes loading return the default and saving do nothing.
     */
    private synchronized InnerFile getInnerFile(String aKey) {
        if (aKey == null) {
            return null;
        } else if (innerFile == null) {
            Context context = App.getContext();
            innerFile = new InnerFile(context, aKey);
        }
        return innerFile;
    }
}
