/*
 * Wraps a JsonPreference that subclasses create in initPreference, which the constructor calls
 * with the key before any subclass field initializers have run. The get, set and save methods
 * forward to that preference, and they do nothing or return null while it is unset.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.base;

import com.dallevex.nimogameassist.udb.property.JsonPreference;

public abstract class BaseProperty<T extends IPropertyData> {
    protected JsonPreference<T> preference;

    public BaseProperty(String key) {
        initPreference(key);
    }

    public abstract void initPreference(String key);

    //获取到数据
    public T getData() {
        if (this.preference != null) {
            return this.preference.getValue();
        }
        return null;
    }

    //设置数据
    public void setData(T t) {
        if (this.preference != null) {
            this.preference.setValue(t);
        }
    }

    //保存数据
    public void saveData(T t) {
        if (this.preference != null) {
            this.preference.save(t);
        }
    }
}
