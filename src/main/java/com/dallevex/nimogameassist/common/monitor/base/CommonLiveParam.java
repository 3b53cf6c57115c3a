/*
 * Holds the live-session values that go with every monitor report and turns them into dimension
 * key/value strings. Fields start at sentinel defaults such as -1, 0 or empty strings and are
 * filled through setters. AbsMonitorTracker writes state and bizMsg into it just before each
 * report, and writes secondCode too when that is 0. toDimensions pairs a subset of the fields with
 * the result code and with device and network info, and copy builds a separate instance holding
 * every field's value.
 */
package com.dallevex.nimogameassist.common.monitor.base;

import android.os.Build;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;
import com.dallevex.nimogameassist.core.App;
import com.dallevex.nimogameassist.core.util.LanguageProperties;
import com.dallevex.nimogameassist.core.util.NetworkUtil;

import java.util.ArrayList;

public class CommonLiveParam implements IParam {

    /**
     * Built once when the class loads; for example, brand Foo and model X1 give "Foo_X1".
     */
    private static final String deviceName = String.format("%s_%s", Build.BRAND, Build.MODEL);

    /**
     * label, sourceType, remark, errorCode, sessionId, pushUrl and cdnUrl are stored and copied
     * but never sent by toDimensions.
     */
    private String label = "Unknown";

    /**
     * When never set, the -1 defaults are reported as the text "-1".
     */
    private long gameId = -1;

    private int pushType = 0;

    private int cdnFlag = -1;

    private int sourceType = -1;

    private String remark = "";

    private int errorCode = -1;

    /**
     * Left at 0, this lets a tracker's second code fill it in at report time.
     */
    private int secondCode = 0; //二级错误码

    private long roomId = -1;

    private long uid = -1;

    private String sessionId = "";

    private String pushUrl = "";

    private String cdnUrl = "";

    /**
     * Replaced by the tracker's state at each report, so a value set here does not survive a
     * report made through AbsMonitorTracker.
     */
    private int state = -1;

    private String pushIp = "";

    private String bizMsg = "";

    private int bizType = 0;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public int getPushType() {
        return pushType;
    }

    public void setPushType(int pushType) {
        this.pushType = pushType;
    }

    public int getCdnFlag() {
        return cdnFlag;
    }

    public void setCdnFlag(int cdnFlag) {
        this.cdnFlag = cdnFlag;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getSecondCode() {
        return secondCode;
    }

    public void setSecondCode(int secondCode) {
        this.secondCode = secondCode;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPushUrl() {
        return pushUrl;
    }

    public void setPushUrl(String pushUrl) {
        this.pushUrl = pushUrl;
    }

    public String getCdnUrl() {
        return cdnUrl;
    }

    public void setCdnUrl(String cdnUrl) {
        this.cdnUrl = cdnUrl;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getBizType() {
        return bizType;
    }

    public void setBizType(int bizType) {
        this.bizType = bizType;
    }

    public String getPushIp() {
        return pushIp;
    }

    public void setPushIp(String pushIp) {
        this.pushIp = pushIp;
    }

    public String getBizMsg() {
        return bizMsg;
    }

    public void setBizMsg(String bizMsg) {
        this.bizMsg = bizMsg;
    }

    /**
     * Returns 17 dimensions in a fixed order, and resultCode must be non-null because it is read
     * three times. String concatenation turns a null field or message into "null"; for example,
     * setBizMsg(null) reports biz_msg as "null".
     */
    @Override
    public ArrayList<Dimension> toDimensions(IResultCode resultCode) {
        ArrayList<Dimension> vDimension = new ArrayList<>();

        vDimension.add(new Dimension(BaseMonitorReportKey.ROOM_ID, roomId + ""));
        // Network type and country are read at call time rather than stored.
        vDimension.add(new Dimension(BaseMonitorReportKey.NET_TYPE, NetworkUtil.getNetType(App.getContext())));
        vDimension.add(new Dimension(BaseMonitorReportKey.RECT_CODE, resultCode.getCode() + ""));
        // Uses this param's secondCode, not resultCode.getSecondCode().
        vDimension.add(new Dimension(BaseMonitorReportKey.SECOND_CODE, secondCode + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.SUCCESS, (resultCode.isSuccess() ? 1 : 0) + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.PUSH_TYPE, pushType + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.CDN_FLAG, cdnFlag + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.GAME_ID, gameId + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.MSG, resultCode.getMsg() + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.STATE, state + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.UID, uid + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.COUNTRY_FLG, (String) LanguageProperties.INSTANCE.getCountry() + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.PUSH_IP, pushIp + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.BIZ_MSG, bizMsg + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.BIZ_TYPE, bizType + ""));
        vDimension.add(new Dimension(BaseMonitorReportKey.DEVICE_NAME, deviceName));
        vDimension.add(new Dimension(BaseMonitorReportKey.DEVICE_VER, Build.VERSION.RELEASE));
        return vDimension;
    }

    /**
     * Returns null, so this type adds only dimensions and no fields.
     */
    @Override
    public ArrayList<Field> getFields() {
        return null;
    }

    /**
     * Copies all 17 fields; strings are immutable, so sharing them is enough. Reporting through a
     * copy keeps the tracker's writes to state, bizMsg and secondCode off this instance.
     */
    public CommonLiveParam copy() {

        CommonLiveParam copy = new CommonLiveParam();
        copy.setLabel(label);
        copy.setGameId(gameId);
        copy.setPushType(pushType);
        copy.setCdnFlag(cdnFlag);
        copy.setSourceType(sourceType);
        copy.setRemark(remark);
        copy.setErrorCode(errorCode);
        copy.setSecondCode(secondCode);
        copy.setRoomId(roomId);
        copy.setUid(uid);
        copy.setSessionId(sessionId);
        copy.setPushUrl(pushUrl);
        copy.setCdnUrl(cdnUrl);
        copy.setState(state);
        copy.setPushIp(pushIp);
        copy.setBizMsg(bizMsg);
        copy.setBizType(bizType);
        return copy;
    }
}
