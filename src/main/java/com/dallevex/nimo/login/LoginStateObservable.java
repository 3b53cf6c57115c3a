/*
 * Keeps the current login state as an int and pushes changes to registered observers, guarding
 * both with a single lock.
 */
package com.dallevex.nimo.login;

import com.dallevex.nimo.login.manager.UserMgr;

import java.util.LinkedList;
import java.util.List;

public class LoginStateObservable {

    private final Object lock = new Object();

    private int loginState = 0;

    private final List<LoginStateObserver> observers = new LinkedList<LoginStateObserver>();

    private LoginStateObservable() {}

    public static LoginStateObservable create() {
        return new LoginStateObservable();
    }
    
    public void addObserver(LoginStateObserver observer) {
        synchronized (lock) {
            // Null and duplicate observers are ignored; a new observer immediately receives the
            // current state unless it is 0.
            if (observer == null || observers.contains(observer))
                return;
            observers.add(observer);
            int currentState = loginState;
            if (currentState != 0)
                observer.onLoginStateChanged(currentState);
        }
    }

    public void setLoginState(int state) {
        synchronized (lock) {
            // State 1 is re-broadcast even when unchanged, while any other value notifies
            // observers only when it differs from the stored one.
            if (state == 1 || state != loginState) {
                loginState = state;

                // no logged-in user: fall back to the unknown state
                if (0 != loginState 
                        && UserMgr.getInstance().getCurrentUid() == 0L)
                    loginState = 0;

                // Callbacks run while the lock is held. Example: with state 0 stored,
                // setLoginState(1) and no current uid stores 0 and still notifies every observer
                // with 0.
                for (LoginStateObserver observer : observers) {
                    observer.onLoginStateChanged(loginState);
                }
            }
        }
    }

}
