/*
 * Stand-in for com.facebook.react.devsupport.DisabledDevSupportManager (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

/** Developer support that is off. */
public class DisabledDevSupportManager implements DevSupportManager {

    @Override
    public DeveloperSettings getDevSettings() {
        return null;
    }

    @Override
    public String getSourceUrl() {
        return null;
    }

    @Override
    public void handleReloadJS() {
    }

    @Override
    public void toggleElementInspector() {
    }
}
