/*
 * Owns at most one LiveTheme and drives its lifecycle from configs. applyConfig starts a theme
 * from the first non-null config, updates it from later ones, and stops and drops it when given
 * null. dispatchEvent forwards an event type to the theme's draw method, and release stops any
 * running theme.
 */
package com.dallevex.mint.client.base.video.theme;

import com.dallevex.anchor.cherry.theme.LiveTheme;
import com.dallevex.anchor.cherry.theme.ThemeConfig;
import com.dallevex.mint.common.logutils.MintLog;

public class ThemeTemplateManager {

    private static final String TAG = ThemeTemplateManager.class.getSimpleName();

    private LiveTheme liveTheme;

    private int width;
    private int height;

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void applyConfig(ThemeConfig themeConfig) {
        if (themeConfig != null) {
            if (liveTheme == null) {
                liveTheme = new LiveTheme();
                liveTheme.start(themeConfig);
                MintLog.info(TAG, "start: ");
            } else {
                liveTheme.updateFromConfig(themeConfig);
                MintLog.info(TAG, "updateInputParams: ");
            }
        } else {
            if (liveTheme != null) {
                liveTheme.stop();
                liveTheme = null;
                MintLog.info(TAG, "stop: ");
            }
        }

    }

    /**
     * Returns false when no theme is running, so the caller can tell the event reached no theme.
     */
    public boolean dispatchEvent(int eventType) {
        if (liveTheme != null) {
            liveTheme.draw(eventType);
            return true;
        }
        return false;
    }

    public void release() {
        if (liveTheme != null) {
            MintLog.info(TAG, "release: ");
            liveTheme.stop();
            liveTheme = null;
        }
    }

}
