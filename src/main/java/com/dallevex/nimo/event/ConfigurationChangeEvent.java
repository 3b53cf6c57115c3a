/*
 * Wraps an Android Configuration in a public field set by the constructor, so receivers can read
 * the settings it holds.
 */
package com.dallevex.nimo.event;

import android.content.res.Configuration;

public class ConfigurationChangeEvent {
    public Configuration configuration;

    public ConfigurationChangeEvent(Configuration configuration) {
        this.configuration = configuration;
    }
}
