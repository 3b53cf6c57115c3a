/*
 * Shared constants for the update feature: two update-type codes and the string keys under which
 * update state is stored or passed between components.
 */
package com.dallevex.nimo.common.update.utils;

public class UpdateConstant {

    /**
     * Type 3 marks a forced update and type 2 a silent one; any other value matches neither
     * constant.
     */
    public static final int forceUpdateType = 3;
    public static final int silentUpdateType = 2;

    public static final String updateFile = "update_file";
    public static final String currentVersionName = "current_version_name";
    public static final String currentVersionCode = "current_version_code";

    public static final String operateCode = "operateCode";

    public static final String updateContent = "update_content";
    public static final String shouldUpdate = "should_update";

    public static final String hasShow = "hasShow";
    public static final String remark = "remark";
    public static final String homeUrl = "home_url";
    /**
     * Holds the same string as homeUrl, so both names address one entry.
     */
    public static final String homeUrlAlias = "home_url";
    public static final String protocolUrl = "protocol_url";
    public static final String downloadId = "downloadId";
}
