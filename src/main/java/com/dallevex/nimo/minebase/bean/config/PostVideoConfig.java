/*
 * Holds post-video limits as strings and parses them into numbers on each read, giving 0 when a
 * value is missing or not a number.
 */
package com.dallevex.nimo.minebase.bean.config;

import android.text.TextUtils;

import java.io.Serializable;

public class PostVideoConfig extends IConfig implements Serializable {

    private String enable = "";
    private String minLevel = "";
    private String maxDuration = "";
    private String maxFileSize = "";

    /**
     * Called from the IConfig constructor before the field initializers above run, so those
     * initializers would overwrite anything set here.
     */
    @Override
    protected void initDefaultValue() {

    }

    public long getMaxDuration() {
        if (maxDuration != null) {
            try {
                return Long.parseLong(maxDuration);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    public long getMaxFileSize() {
        // An empty string returns 0 here without a stack trace, while the other getters send it to
        // the parser, which throws and logs.
        if (!TextUtils.isEmpty(maxFileSize)) {
            try {
                return Long.parseLong(maxFileSize);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    public int getMinLevel() {
        if (minLevel != null) {
            try {
                return Integer.parseInt(minLevel);
            } catch (Exception e) {
                e.printStackTrace();
                return 0;
            }
        }
        return 0;
    }

    public boolean isEnable() {
        return enable != null && enable.equals("1");
    }
}
