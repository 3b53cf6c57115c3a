/*
 * Holds shared constant configuration for the base flavor: five ConfigParam entries, each built
 * from two string values, plus one plain string key.
 */
package com.dallevex.nimo.baseflavor.constdata;

import com.dallevex.nimo.flavorapi.bean.ConfigParam;

public abstract class DefaultCofing {

    /**
     * Each ConfigParam is built once when the class is first loaded and is then shared by every
     * reader.
     */
    public static final ConfigParam appConfig = new ConfigParam("sample-and", "sample-and-test");
    public static final ConfigParam liteAppConfig = new ConfigParam("adr_sampletvlite", "sample-and-test");
    public static final ConfigParam xiaomiConfig = new ConfigParam("YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_ID");
    public static final ConfigParam thirdPartyConfig = new ConfigParam("YOUR_APP_KEY", "YOUR_APP_KEY");
    public static final ConfigParam androidConfig = new ConfigParam("sample_android", "sample_android_test");

    public static String versionBanKey = "version_ban";
}
