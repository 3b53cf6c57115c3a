/*
 * Holds the fields for binding an external account and copies some of them into a request
 * parameter map. Callers fill the object through its setters; the overridden putParams then adds
 * the base parameters to a caller-supplied map, followed by this request's own entries. Fields
 * stay at zero or null until set, except displayStatus, which starts at 1.
 */
package com.dallevex.nimo.repository.mine.request;

import com.dallevex.nimo.repository.common.request.AccountBaseRequest;

import java.util.Map;

public class AnchorBindThirdAccountRequest extends AccountBaseRequest {

    /**
     * 绑定账号类型：
     * 1-Twitch
     */
    private int bindAccountType;

    /**
     * 昵称
     */
    private String nickname;

    /**
     * 昵称相关状态
     * 1- Twitch 昵称**已经存在**;
     * 2-Twitch 昵称**免校验/不需要校验**
     */
    private int nicknameStatus;

    /**
     * 用户头像的地址
     */
    private String avatarUrl;

    /**
     * 头像相关状态
     * 1- Twitch 头像**已经存在**;
     * 2-Twitch 头像**免校验/不需要校验**
     */
    private int avatarUrlStatus;

    /**
     * 支持三方平台用户信息来获取
     * 支持相应平台 新增 用户信息字段
     */
    private long udbUserId;

    /**
     * 三方平台主页链接
     */
    private String directUrl;

    /**
     * 是否立即保存到体external_account_info表
     * 1：立即保存
     * 0：仅做校验
     */
    private int displayStatus = 1;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public int getAvatarUrlStatus() {
        return avatarUrlStatus;
    }

    public int getBindAccountType() {
        return bindAccountType;
    }

    public String getDirectUrl() {
        return directUrl;
    }

    public int getDisplayStatus() {
        return displayStatus;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNicknameStatus() {
        return nicknameStatus;
    }

    public long getUdbUserId() {
        return udbUserId;
    }

    /**
     * Adds the superclass parameters first, then five entries keyed by the field names. Map.put
     * replaces an existing value, so a base key with the same name would be overwritten by the
     * value written here.
     */
    @Override
    protected void putParams(Map<String, Object> params) {
        super.putParams(params);
        params.put("bindAccountType", this.bindAccountType);
        // Strings are put as they stand, so a nickname, avatarUrl or directUrl that was never set
        // goes in as null rather than being skipped.
        params.put("nickname", this.nickname);
        params.put("avatarUrl", this.avatarUrl);
        params.put("directUrl", this.directUrl);
        // A caller that only wants validation must call setDisplayStatus(0) before the map is
        // built; otherwise the default 1 is sent.
        params.put("displayStatus", this.displayStatus);
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setAvatarUrlStatus(int avatarUrlStatus) {
        this.avatarUrlStatus = avatarUrlStatus;
    }

    public void setBindAccountType(int bindAccountType) {
        this.bindAccountType = bindAccountType;
    }

    public void setDirectUrl(String directUrl) {
        this.directUrl = directUrl;
    }

    public void setDisplayStatus(int displayStatus) {
        this.displayStatus = displayStatus;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setNicknameStatus(int nicknameStatus) {
        this.nicknameStatus = nicknameStatus;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }
}
