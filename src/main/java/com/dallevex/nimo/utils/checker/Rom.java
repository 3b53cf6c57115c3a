package com.dallevex.nimo.utils.checker;

/**
 * The system build a device runs: its maker's name and its version name.
 */
public class Rom {

    private final String name;
    private String versionName;

    public Rom(String name, String versionName) {
        this.name = name;
        this.versionName = versionName;
    }

    public String getName() {
        return name;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    @Override
    public String toString() {
        return "Rom{name='" + name + "', versionName='" + versionName + "'}";
    }
}
