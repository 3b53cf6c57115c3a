/*
 * Generic base that stores one switch-data object of type T through the inherited preference
 * field, returning null and skipping writes while that field is null. The IPropertyData overloads
 * cross over: saveData(IPropertyData) ends in preference.set, and setData(IPropertyData) ends in
 * preference.save. The T overloads map directly.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.base.BaseProperty;
import com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager.base.IPropertyData;

public abstract class LivePublicMessageProperty<T extends ILivePublicMessageSwitchData> extends BaseProperty {

    public LivePublicMessageProperty(String key) {
        super(key);
    }

    @Override
    public IPropertyData getData() {
        return getData2();
    }

    /**
     * Unchecked cast, so a stored value of another type fails only where a caller uses it as T.
     */
    public T getData2() {
        if (preference != null) {
            return (T) preference.get();
        }
        return null;
    }

    @Override
    public void saveData(IPropertyData data) {
        setData((T) data);
    }

    public void saveData(T data) {
        if (preference != null) {
            preference.save(data);
        }
    }

    @Override
    public void setData(IPropertyData data) {
        saveData((T) data);
    }

    public void setData(T data) {
        if (preference != null) {
            preference.set(data);
        }
    }


}
