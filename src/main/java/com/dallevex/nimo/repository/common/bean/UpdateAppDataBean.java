package com.dallevex.nimo.repository.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The update the server offers: its version, how to install it (market package, protocol or home page address), what it brings, and whether it is mandatory (operation code 3).
 */
public class UpdateAppDataBean implements Serializable {

    private int operationCode;
    private int versionCode;
    private String versionName;
    private String marketPackageName;
    private String protocolUrl;
    private String homePageUrl;
    private List<String> upgradeDesc;
    private String remark;

    public int getOperationCode() {
        return operationCode;
    }

    public void setOperationCode(int operationCode) {
        this.operationCode = operationCode;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getMarketPackageName() {
        return marketPackageName;
    }

    public void setMarketPackageName(String marketPackageName) {
        this.marketPackageName = marketPackageName;
    }

    public String getProtocolUrl() {
        return protocolUrl;
    }

    public void setProtocolUrl(String protocolUrl) {
        this.protocolUrl = protocolUrl;
    }

    public String getHomePageUrl() {
        return homePageUrl;
    }

    public void setHomePageUrl(String homePageUrl) {
        this.homePageUrl = homePageUrl;
    }

    public List<String> getUpgradeDesc() {
        return upgradeDesc;
    }

    public void setUpgradeDesc(List<String> upgradeDesc) {
        this.upgradeDesc = upgradeDesc;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
