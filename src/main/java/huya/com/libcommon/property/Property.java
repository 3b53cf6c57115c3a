/*
 * Holds a value and its default; get and the internal write are synchronized on the instance. set
 * reports whether the stored value changed, and subclasses use that result to decide on side
 * effects.
 */
package huya.com.libcommon.property;

public class Property<T> {
    protected String mMark;
    private T mValue;
    private T mDefaultValue;

    public Property(T defaultValue, String mark) {
        mMark = mark;
        mDefaultValue = defaultValue;
        // Writes directly rather than through set, so no overridden set runs during construction.
        syncSet(mDefaultValue);
    }

    public boolean isDefault() {
        return isEquals(mValue, mDefaultValue);
    }

    /**
     * Goes through the overridable set, so on a Preference the default is also persisted.
     */
    public void reset() {
        set(mDefaultValue);
    }

    public boolean set(T value, boolean force) {
        if (force) {
            T oldValue = mValue;
            syncSet(value);
            return true;
        } else {
            return set(value);
        }
    }

    public boolean set(T value) {
        if (isEquals(mValue, value)) {
            return false;
        }
        T oldValue = mValue;
        syncSet(value);

        return true;
    }

    public synchronized T get() {
        return mValue;
    }

    protected boolean isEquals(T v1, T v2) {
        return (v1 == null && v2 == null) || (v1 != null && v1.equals(v2));
    }

    private synchronized void syncSet(T value) {
        mValue = value;
    }
}
