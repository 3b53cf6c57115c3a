/*
 * Holds the login state as an int and tells registered LoginStateObserver objects when it changes.
 * Each observer is kept once and null is ignored.
 */
package com.dallevex.nimo.login.manager;

import com.dallevex.nimo.login.LoginStateObserver;

import java.util.LinkedList;
import java.util.List;

class LoginStateObservable {

    static LoginStateObservable create() {
        return new LoginStateObservable();
    }

    private LoginStateObservable() {
        mObservers = new LinkedList<>();
    }


    void setState(int state) {
        if (state != mState) {
            mState = state;
            // without a logged-in user the state falls back to the initial one
            if (state != 0 && UserMgr.getInstance().getUid() == 0L) {
                mState = 0;
            }

            // Observers get the stored value, not the argument: setState(2) with uid 0 stores 0
            // and still notifies with 0, even when 0 was already stored.
            for (LoginStateObserver obs : mObservers) {
                obs.onLoginStateChanged(mState);
            }
        }
    }

    void addObserver(LoginStateObserver o) {
        if (null != o && !mObservers.contains(o)) {
            mObservers.add(o);
        }
    }

    void removeObserver(LoginStateObserver o) {
        if (null != o) {
            mObservers.remove(o);
        }
    }

    int getState() {
        return mState;
    }

    void release() {
    }

    private int mState = 0;
    private List<LoginStateObserver> mObservers;

}
