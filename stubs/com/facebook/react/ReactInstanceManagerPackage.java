/*
 * Stand-in for com.facebook.react.ReactInstanceManagerPackage (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react;

/** A package that knows the instance manager it was added to. */
public abstract class ReactInstanceManagerPackage implements ReactPackage {

    private ReactInstanceManager reactInstanceManager;

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    void setReactInstanceManager(ReactInstanceManager reactInstanceManager) {
        this.reactInstanceManager = reactInstanceManager;
    }
}
