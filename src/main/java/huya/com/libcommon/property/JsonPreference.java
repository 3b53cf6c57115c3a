/*
 * Persists a typed preference value as JSON text through an InnerFile keyed by the mark. Reads
 * parse the stored text into mClass with Gson and fall back to the default; writes serialize the
 * value and save it. A single InnerFile is created lazily, and each get or save locks on it.
 */
package huya.com.libcommon.property;

import android.text.TextUtils;

import com.google.gson.Gson;

import huya.com.libcommon.CommonApplication;

//json文件读取

public class JsonPreference<T> extends Preference<T> {

    /**
     * Left without an initializer: the superclass constructor fills it through getConfigValue, and
     * an initializer would run after that and set it back.
     */
    private InnerFile mInnerFile;

    public JsonPreference(T defaultValue, String mark, Class<T> clazz) {
        super(defaultValue, mark, clazz);
    }

    @Override
    protected T getConfigValue(String mark, T defaultValue) {
        T value = defaultValue;
        try {
            mInnerFile = createInnerFileIfNotExist(mark);
            String c = null;
            if (mInnerFile != null) {
                synchronized (mInnerFile) {
                    c = mInnerFile.get();
                }
            }
            if (!TextUtils.isEmpty(c)) {
                value = new Gson().fromJson(c, mClass);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return value;
    }

    @Override
    protected void updateConfig(String mark, T value) {
        mInnerFile = createInnerFileIfNotExist(mark);
        if (mInnerFile != null)
            synchronized (mInnerFile) {
                try {
                    mInnerFile.save(new Gson().toJson(value));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
    }

    private synchronized InnerFile createInnerFileIfNotExist(String mark) {
        // With a null mark no file is made, so reads return the default and updates are dropped.
        if (mark == null) {
            return null;
        }
        if (mInnerFile == null) {
            mInnerFile = new InnerFile(CommonApplication.getContext(), mark);
        }
        return mInnerFile;
    }
}
