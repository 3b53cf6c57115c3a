/*
 * Stand-in for com.facebook.react.uimanager.ViewManager (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.uimanager;

import android.view.View;

/** Makes the native views of a JavaScript component. */
public abstract class ViewManager<T extends View, C> {

    public abstract String getName();
}
