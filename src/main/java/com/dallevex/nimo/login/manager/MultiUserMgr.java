/*
 * Keeps a persisted list of past logins, stored as JSON under one preference key, and tells
 * registered listeners when entries are added, removed or cleared. Each change reads the stored
 * list, edits it, writes the whole list back, and only then calls the listeners in registration
 * order. Listeners sit in a copy-on-write list, so a listener can unregister itself inside a
 * callback without disturbing the loop that is calling it.
 */
package com.dallevex.nimo.login.manager;

import com.google.gson.reflect.TypeToken;
import com.dallevex.nimo.base.NiMoAppApi;
import com.dallevex.nimo.login.server.bean.AppLoginData;
import com.dallevex.nimo.storage.JsonPreference;
import com.dallevex.nimo.utils.Singleton;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MultiUserMgr {

    /**
     * Creates the manager through its private constructor; getInstance passes null because the
     * factory takes no argument.
     */
    private static Singleton sInstance = new Singleton<MultiUserMgr, Void>() {
        @Override
        protected MultiUserMgr newInstance(Void aVoid) {
            return new MultiUserMgr();
        }
    };

    public interface IChangeListener {
        void onLoginAdded(AppLoginData newloginData);
        void onLoginRemoved(long uid);
        void onCleared();
    }

    /**
     * Iteration works on a snapshot, so adding or removing listeners during a callback neither
     * throws nor changes the current dispatch.
     */
    private List<IChangeListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * The TypeToken keeps the generic element type so the stored JSON can be rebuilt as a List of
     * AppLoginData rather than untyped maps.
     */
    private JsonPreference loginInfoPref = new JsonPreference<List<AppLoginData>>(
            NiMoAppApi.getApplication(), null,
            "LocalLoginInfoList", new TypeToken<List<AppLoginData>>() {});

    public static MultiUserMgr getInstance() {
        return (MultiUserMgr) sInstance.getInstance(null);
    }

    private MultiUserMgr() {
    }

    /**
     * Null input and uids already stored return early without a listener call, so adding uid 42
     * twice stores it once and notifies once; the entry is stamped with the current time before
     * saving.
     */
    public void addLogin(AppLoginData loginData) {
        if (loginData == null) {
            return;
        }

        if (hasUid(loginData.uid)) {
            return;
        }

        loginData.addLocalTime = System.currentTimeMillis();
        List<AppLoginData> logins = getLoginList();
        logins.add(loginData);
        loginInfoPref.setValueForced(logins, true);
        for (IChangeListener listener : listeners) {
            listener.onLoginAdded(loginData);
        }
    }

    public void addChangeListener(IChangeListener listener) {
        // The contains check keeps one listener from being registered, and therefore called,
        // twice.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /**
     * After this, getLoginList returns a fresh empty list and hasUid returns false for every uid.
     */
    public void clear() {
        loginInfoPref.setValue(null);
        for (IChangeListener listener : listeners) {
            listener.onCleared();
        }
    }

    /**
     * Never returns null: when nothing is stored the caller gets a new empty list.
     */
    public List<AppLoginData> getLoginList() {
        List<AppLoginData> logins = loginInfoPref.getValue() == null ? new ArrayList<>()
                : (List<AppLoginData>) loginInfoPref.getValue();
        return logins;
    }

    public boolean hasUid(long uid) {
        List<AppLoginData> logins = (List<AppLoginData>) loginInfoPref.getValue();
        if (logins != null) {
            for (AppLoginData login : logins) {
                if (login.uid == uid) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Removes every entry with a matching uid; listeners are told about the uid even when nothing
     * was stored or no entry matched.
     */
    public void removeLogin(long uid) {
        List<AppLoginData> logins = (List<AppLoginData>) loginInfoPref.getValue();
        if (logins != null) {
            for (Iterator<AppLoginData> it = logins.iterator(); it.hasNext(); ) {
                if (it.next().uid == uid) {
                    it.remove();
                }
            }

            loginInfoPref.setValueForced(logins, true);
        }
        for (IChangeListener listener : listeners) {
            listener.onLoginRemoved(uid);
        }
    }

    public void removeChangeListener(IChangeListener listener) {
        listeners.remove(listener);
    }
}
