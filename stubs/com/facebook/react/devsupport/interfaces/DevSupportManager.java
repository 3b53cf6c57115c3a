/*
 * Stand-in for com.facebook.react.devsupport.interfaces.DevSupportManager (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.devsupport.interfaces;

import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

/** Developer support of an instance. */
public interface DevSupportManager {

    DeveloperSettings getDevSettings();

    String getSourceUrl();

    void handleReloadJS();

    void toggleElementInspector();
}
