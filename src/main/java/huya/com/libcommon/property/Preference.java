/*
 * A Property whose value is loaded from storage at construction and written back whenever set
 * reports a change; subclasses supply both storage steps.
 */
package huya.com.libcommon.property;

public abstract class Preference<T> extends Property<T> {
    protected Class<T> mClass;

    public Preference(T defaultValue, String mark, Class<T> clazz) {
        super(defaultValue, mark);
        // Must be set before init, because getConfigValue implementations such as JsonPreference
        // parse with mClass.
        mClass = clazz;
        init(defaultValue, mark);
    }

    @Override
    public boolean set(T value) {
        if (super.set(value)) {
            updateConfig(mMark, value);
            return true;
        }

        return false;
    }

    @Override
    public boolean set(T value, boolean force) {
        if (super.set(value, force)) {
            updateConfig(mMark, value);
            return true;
        } else {
            return false;
        }
    }

    protected void init(T defaultValue, String mark) {
        T value = getConfigValue(mark, defaultValue);

        // Uses the base set, so the loaded value is not written back to storage.
        super.set(value);
    }

    protected abstract T getConfigValue(String mark, T defaultValue);
    protected abstract void updateConfig(String mark, T value);
}
