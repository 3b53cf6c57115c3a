package com.dallevex.mtp.crashreport;

/**
 * Settings of the crash report: whether crashes and errors are recorded.
 */
public class CrashCfg {
    private boolean enabled;

    public CrashCfg setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
