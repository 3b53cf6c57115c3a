package com.dallevex.nimogameassist.bean.response;

import java.io.Serializable;
import java.util.List;

/**
 * The update check's answer: data is the version the server offers, or null when there is none.
 */
public class UpdateVersionInfoRsp extends BaseRsp {
    private UpdateVersionInfo data;

    public UpdateVersionInfo getData() {
        return data;
    }

    /**
     * The offered version and how to install it (market package, protocol or home page address).
     * Operation codes 0 and 1 mean no prompt; 3 is a mandatory update.
     */
    public static class UpdateVersionInfo implements Serializable {
        private int operationCode;
        private Integer versionCode;
        private String marketPackageName;
        private String protocolUrl;
        private String homePageUrl;
        private List<String> upgradeDesc;

        public int getOperationCode() {
            return operationCode;
        }

        public Integer getVersionCode() {
            return versionCode;
        }

        public String getMarketPackageName() {
            return marketPackageName;
        }

        public String getProtocolUrl() {
            return protocolUrl;
        }

        public String getHomePageUrl() {
            return homePageUrl;
        }

        public List<String> getUpgradeDesc() {
            return upgradeDesc;
        }
    }
}
