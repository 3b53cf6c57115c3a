/*
 * Stand-in for com.facebook.react.devsupport.DevSupportManagerImpl (a modified build of React Native, of which no fitting version is served;
 * its host engine is not rebuilt). A host engine stand-in: no JavaScript runs, a React page shows an
 * empty view; maps, arrays and module bookkeeping work as plain Java data.
 */
package com.facebook.react.devsupport;

import com.facebook.react.devsupport.interfaces.DevSupportManager;
import com.facebook.react.modules.debug.interfaces.DeveloperSettings;

/** Developer support that is on; with no packager and no JavaScript, reloads load nothing. */
public class DevSupportManagerImpl implements DevSupportManager {

    private final DevInternalSettings devSettings = new DevInternalSettings();
    private final String sourceUrl;
    private boolean originShakeDebugEnabled = true;

    public DevSupportManagerImpl(String sourceUrl) {
        this.sourceUrl = sourceUrl;
    }

    @Override
    public DeveloperSettings getDevSettings() {
        return devSettings;
    }

    @Override
    public String getSourceUrl() {
        return sourceUrl;
    }

    @Override
    public void handleReloadJS() {
    }

    @Override
    public void toggleElementInspector() {
    }

    /** Whether shaking the device opens the developer menu. */
    public void setOriginShakeDebugEnabled(boolean enabled) {
        originShakeDebugEnabled = enabled;
    }
}
