/*
 * Holds per-request client parameters. The ids, token, crypto type, udb device type and version
 * strings live in mutable fields set by the caller. Device id, channel, device type, language,
 * lcid, location, region, user agent, version code and version name are fetched from NiMoAppApi on
 * each getter call instead of being stored here.
 */
package huya.com.network.info;

import com.dallevex.nimo.base.NiMoAppApi;

import huya.com.network.constant.NetworkConstant;

public class NetworkInfo {
    
    /**
     * 用户id
     */
    private long userId;
    /**
     * 用户组件id
     */
    private long udbUserId;
    
    /**
     * Defaults to "aos" until setUdbDeviceType replaces it.
     */
    private String udbDeviceType = "aos";
    
    /**
     * Defaults to "1.0" until setUdbVersion replaces it.
     */
    private String udbVersion = "1.0";
    
    /**
     * 请求数据加密方式
     */
    @NetworkConstant
    private int cryptoType = 2;
    /**
     * 请求token
     */
    private String bizToken;
    
    
    public String getAndroidId() {
        return NiMoAppApi.getDeviceId();
    }
    
    public String getBizToken() {
        return bizToken;
    }
    
    public String getChannelName() {
        return NiMoAppApi.getChannelName();
    }
    
    public int getCryptoType() {
        return cryptoType;
    }
    
    public int getDeviceType() {
        return NiMoAppApi.getDeviceType();
    }
    
    public String getLanguageId() {
        return NiMoAppApi.getLanguageId();
    }
    
    public String getLcid() {
        return NiMoAppApi.getLcid();
    }
    
    public String getLocationCode() {
        return NiMoAppApi.getLocationCode();
    }
    
    public String getRegionCode() {
        return NiMoAppApi.getRegionCode();
    }
    
    public String getUa() {
        return NiMoAppApi.getUserAgent();
    }
    
    public String getUdbDeviceType() {
        return udbDeviceType;
    }
    
    public long getUdbUserId() {
        return udbUserId;
    }
    
    public String getUdbVersion() {
        return udbVersion;
    }
    
    /**
     * Both user ids are 0 until they are set, since neither field has an initializer.
     */
    public long getUserId() {
        return userId;
    }
    
    /**
     * Returns the settable version field declared at the end of the class. It is separate from
     * getVersionName and getVersionCode and stays null until setVersion is called.
     */
    public String getVersion() {
        return version;
    }
    
    /**
     * Concatenating with "" turns whatever getVersionCode returns into its string form.
     */
    public String getVersionCode() {
        return NiMoAppApi.getVersionCode() + "";
    }
    
    
    /**
     * Reads NiMoAppApi.getVersionName2, not a method named getVersionName.
     */
    public String getVersionName() {
        return NiMoAppApi.getVersionName2();
    }
    
    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }
    
    /**
     * Any int is stored as given, replacing the default of 2.
     */
    public void setCryptoType(int cryptoType) {
        this.cryptoType = cryptoType;
    }
    
    public void setUdbDeviceType(String udbDeviceType) {
        this.udbDeviceType = udbDeviceType;
    }
    
    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
    
    public void setUdbVersion(String udbVersion) {
        this.udbVersion = udbVersion;
    }
    
    public void setUserId(long userId) {
        this.userId = userId;
    }
    
    public void setVersion(String version) {
        this.version = version;
    }
    
    private String version;
}
