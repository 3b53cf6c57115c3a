/*
 * Stand-in for com.facebook.react.devsupport.DevInternalSettings (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.devsupport;

import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

/** The developer settings, kept in memory. */
public class DevInternalSettings implements DeveloperSettings {

    private boolean remoteJSDebugEnabled;
    private boolean elementInspectorEnabled;
    private boolean fpsDebugEnabled;
    private boolean hotModuleReplacementEnabled;

    @Override
    public boolean isRemoteJSDebugEnabled() {
        return remoteJSDebugEnabled;
    }

    @Override
    public void setRemoteJSDebugEnabled(boolean remoteJSDebugEnabled) {
        this.remoteJSDebugEnabled = remoteJSDebugEnabled;
    }

    public boolean isElementInspectorEnabled() {
        return elementInspectorEnabled;
    }

    public void setElementInspectorEnabled(boolean elementInspectorEnabled) {
        this.elementInspectorEnabled = elementInspectorEnabled;
    }

    public boolean isFpsDebugEnabled() {
        return fpsDebugEnabled;
    }

    public void setFpsDebugEnabled(boolean fpsDebugEnabled) {
        this.fpsDebugEnabled = fpsDebugEnabled;
    }

    public boolean isHotModuleReplacementEnabled() {
        return hotModuleReplacementEnabled;
    }

    public void setHotModuleReplacementEnabled(boolean hotModuleReplacementEnabled) {
        this.hotModuleReplacementEnabled = hotModuleReplacementEnabled;
    }
}
