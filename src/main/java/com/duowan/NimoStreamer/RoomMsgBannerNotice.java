/*
 * Carries a banner notice for a room message: a record id, a name, a string-to-string content map,
 * web and app background image addresses, a jump type and address, the room and anchor the banner
 * relates to, business and banner types, and the room that triggered it. Instances are built by
 * one of two constructors or filled by readFrom, then sent with writeTo. equals and hashCode both
 * cover all thirteen fields. writeTo and readFrom pair the fields with the numbers 0 to 12 in
 * declaration order, and readFrom relies on the static cache_mBannerContent, which every instance
 * shares.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class RoomMsgBannerNotice extends JceStruct implements Cloneable
{
    //Banner id
    public int iRecordId = 0;

    //Banner 名字
    public String sBannerName = "";

    //Banner 内容
    public Map<String, String> mBannerContent = null;

    //Web背景图
    public String sBannerBgUrlWeb = "";

    //Banner App背景图
    public String sBannerVBgUrlApp = "";

    //Banner App背景图
    public String sBannerHBgUrlApp = "";

    //跳转类型
    public int iJumpType = 0;

    //跳转url地址
    public String sJumpUrl = "";

    //Banner 所关联的房间ID
    public long lRoomId = 0L;

    //Banner关联房间主播Id
    public long lAnchorId = 0L;

    //消息体类型
    public int iBusinessType = 0;

    //Banner类型
    public int iBannerType = 0;

    //触发的房间ID
    public long lTriggerRoomId = 0L;

    public RoomMsgBannerNotice()
    {
        // Feeds each field's initializer back through its setter, which leaves zeros, empty
        // strings and a null content map.
        setIRecordId(this.iRecordId);
        setSBannerName(this.sBannerName);
        setMBannerContent(this.mBannerContent);
        setSBannerBgUrlWeb(this.sBannerBgUrlWeb);
        setSBannerVBgUrlApp(this.sBannerVBgUrlApp);
        setSBannerHBgUrlApp(this.sBannerHBgUrlApp);
        setIJumpType(this.iJumpType);
        setSJumpUrl(this.sJumpUrl);
        setLRoomId(this.lRoomId);
        setLAnchorId(this.lAnchorId);
        setIBusinessType(this.iBusinessType);
        setIBannerType(this.iBannerType);
        setLTriggerRoomId(this.lTriggerRoomId);
    }
    /**
     * Stores each argument through its setter in declaration order. The setter keeps the map by
     * reference as given, so later changes the caller makes to that map show up in this notice.
     */
    public RoomMsgBannerNotice(int iRecordId, String sBannerName, Map<String, String> mBannerContent, String sBannerBgUrlWeb, String sBannerVBgUrlApp, String sBannerHBgUrlApp, int iJumpType, String sJumpUrl, long lRoomId, long lAnchorId, int iBusinessType, int iBannerType, long lTriggerRoomId)
    {
        setIRecordId(iRecordId);
        setSBannerName(sBannerName);
        setMBannerContent(mBannerContent);
        setSBannerBgUrlWeb(sBannerBgUrlWeb);
        setSBannerVBgUrlApp(sBannerVBgUrlApp);
        setSBannerHBgUrlApp(sBannerHBgUrlApp);
        setIJumpType(iJumpType);
        setSJumpUrl(sJumpUrl);
        setLRoomId(lRoomId);
        setLAnchorId(lAnchorId);
        setIBusinessType(iBusinessType);
        setIBannerType(iBannerType);
        setLTriggerRoomId(lTriggerRoomId);
    }
    public String className()
    {
        return "Nimo.RoomMsgBannerNotice";
    }
    public String fullClassName() {
        return "com.duowan.Nimo.RoomMsgBannerNotice";
    }
    public int getIRecordId() {
        return this.iRecordId;
    }
    public void setIRecordId(int iRecordId) {
        this.iRecordId = iRecordId;
    }
    public String getSBannerName() {
        return this.sBannerName;
    }
    public void setSBannerName(String sBannerName) {
        this.sBannerName = sBannerName;
    }
    public Map<String, String> getMBannerContent() {
        return this.mBannerContent;
    }
    public void setMBannerContent(Map<String, String> mBannerContent) {
        this.mBannerContent = mBannerContent;
    }
    public String getSBannerBgUrlWeb() {
        return this.sBannerBgUrlWeb;
    }
    public void setSBannerBgUrlWeb(String sBannerBgUrlWeb) {
        this.sBannerBgUrlWeb = sBannerBgUrlWeb;
    }
    public String getSBannerVBgUrlApp() {
        return this.sBannerVBgUrlApp;
    }
    public void setSBannerVBgUrlApp(String sBannerVBgUrlApp) {
        this.sBannerVBgUrlApp = sBannerVBgUrlApp;
    }
    public String getSBannerHBgUrlApp() {
        return this.sBannerHBgUrlApp;
    }
    public void setSBannerHBgUrlApp(String sBannerHBgUrlApp) {
        this.sBannerHBgUrlApp = sBannerHBgUrlApp;
    }
    public int getIJumpType() {
        return this.iJumpType;
    }
    public void setIJumpType(int iJumpType) {
        this.iJumpType = iJumpType;
    }
    public String getSJumpUrl() {
        return this.sJumpUrl;
    }
    public void setSJumpUrl(String sJumpUrl) {
        this.sJumpUrl = sJumpUrl;
    }
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public long getLAnchorId() {
        return this.lAnchorId;
    }
    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }
    public int getIBusinessType() {
        return this.iBusinessType;
    }
    public void setIBusinessType(int iBusinessType) {
        this.iBusinessType = iBusinessType;
    }
    public int getIBannerType() {
        return this.iBannerType;
    }
    public void setIBannerType(int iBannerType) {
        this.iBannerType = iBannerType;
    }
    public long getLTriggerRoomId() {
        return this.lTriggerRoomId;
    }
    public void setLTriggerRoomId(long lTriggerRoomId) {
        this.lTriggerRoomId = lTriggerRoomId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        RoomMsgBannerNotice other = (RoomMsgBannerNotice)o;
        // All thirteen fields, the content map included, must match. The getClass check above
        // makes an object of any other class unequal.
        return ((JceUtil.a(this.iRecordId, other.iRecordId)) && (JceUtil.a(this.sBannerName, other.sBannerName)) && (JceUtil.a(this.mBannerContent, other.mBannerContent)) && (JceUtil.a(this.sBannerBgUrlWeb, other.sBannerBgUrlWeb)) && (JceUtil.a(this.sBannerVBgUrlApp, other.sBannerVBgUrlApp)) && (JceUtil.a(this.sBannerHBgUrlApp, other.sBannerHBgUrlApp)) && (JceUtil.a(this.iJumpType, other.iJumpType)) && (JceUtil.a(this.sJumpUrl, other.sJumpUrl)) && (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.lAnchorId, other.lAnchorId)) && (JceUtil.a(this.iBusinessType, other.iBusinessType)) && (JceUtil.a(this.iBannerType, other.iBannerType)) && (JceUtil.a(this.lTriggerRoomId, other.lTriggerRoomId)));
    }

    public int hashCode()
    {
        // Each field is reduced to one int, in the same order as equals. Arrays.hashCode then
        // folds these values as result = 31 * result + h, starting from 1. For example, two values
        // h0 and h1 alone would give (31 + h0) * 31 + h1, so the result depends on field order.
        int[] hashes = { JceUtil.a(this.iRecordId), JceUtil.a(this.sBannerName), JceUtil.a(this.mBannerContent), JceUtil.a(this.sBannerBgUrlWeb), JceUtil.a(this.sBannerVBgUrlApp), JceUtil.a(this.sBannerHBgUrlApp), JceUtil.a(this.iJumpType), JceUtil.a(this.sJumpUrl), JceUtil.a(this.lRoomId), JceUtil.a(this.lAnchorId), JceUtil.a(this.iBusinessType), JceUtil.a(this.iBannerType), JceUtil.a(this.lTriggerRoomId) };

        return Arrays.hashCode(hashes);
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned.
            o = super.clone(); } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(this.iRecordId, 0);
        // The strings and the map are written only when they are not null, so a null field drops
        // its number (1, 2, 3, 4, 5 or 7) from the output. The int and long fields at 0, 6 and 8
        // to 12 are always written.
        if (this.sBannerName != null)
            outputStream.c(this.sBannerName, 1);
        if (this.mBannerContent != null)
            outputStream.a(this.mBannerContent, 2);
        if (this.sBannerBgUrlWeb != null)
            outputStream.c(this.sBannerBgUrlWeb, 3);
        if (this.sBannerVBgUrlApp != null)
            outputStream.c(this.sBannerVBgUrlApp, 4);
        if (this.sBannerHBgUrlApp != null)
            outputStream.c(this.sBannerHBgUrlApp, 5);
        outputStream.a(this.iJumpType, 6);
        if (this.sJumpUrl != null)
            outputStream.c(this.sJumpUrl, 7);
        outputStream.a(this.lRoomId, 8);
        outputStream.a(this.lAnchorId, 9);
        outputStream.a(this.iBusinessType, 10);
        outputStream.a(this.iBannerType, 11);
        outputStream.a(this.lTriggerRoomId, 12);
    }

    /**
     * A single map shared by every instance and every thread. It is built by the first readFrom
     * call and reused by all later ones.
     */
    static Map<String, String> cache_mBannerContent;

    public void readFrom(JceInputStream inputStream)
    {
        // Reads run in the same order as writeTo, 0 to 12. The int and long reads pass the field's
        // present value with its number; the string reads pass only their number.
        setIRecordId(inputStream.a(this.iRecordId, 0, false));
        setSBannerName(inputStream.a(1, false));
        // The first call creates the map with a single entry. Later calls find it non-null and
        // skip this block.
        if (cache_mBannerContent == null) {
            cache_mBannerContent = new HashMap<>();
            cache_mBannerContent.put("", "");
        }
        // The shared map is passed with number 2. The returned Object is cast to the raw Map type,
        // so its key and value types are not checked here.
        setMBannerContent((Map)inputStream.a((Object)cache_mBannerContent, 2, false));
        setSBannerBgUrlWeb(inputStream.a(3, false));
        setSBannerVBgUrlApp(inputStream.a(4, false));
        setSBannerHBgUrlApp(inputStream.a(5, false));
        setIJumpType(inputStream.a(this.iJumpType, 6, false));
        setSJumpUrl(inputStream.a(7, false));
        setLRoomId(inputStream.a(this.lRoomId, 8, false));
        setLAnchorId(inputStream.a(this.lAnchorId, 9, false));
        setIBusinessType(inputStream.a(this.iBusinessType, 10, false));
        setIBannerType(inputStream.a(this.iBannerType, 11, false));
        setLTriggerRoomId(inputStream.a(this.lTriggerRoomId, 12, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, i);
        // Fields are listed in declaration order, each under its field name, with i passed to the
        // JceDisplayer constructor.
        displayer.a(this.iRecordId, "iRecordId");
        displayer.a(this.sBannerName, "sBannerName");
        displayer.a(this.mBannerContent, "mBannerContent");
        displayer.a(this.sBannerBgUrlWeb, "sBannerBgUrlWeb");
        displayer.a(this.sBannerVBgUrlApp, "sBannerVBgUrlApp");
        displayer.a(this.sBannerHBgUrlApp, "sBannerHBgUrlApp");
        displayer.a(this.iJumpType, "iJumpType");
        displayer.a(this.sJumpUrl, "sJumpUrl");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lAnchorId, "lAnchorId");
        displayer.a(this.iBusinessType, "iBusinessType");
        displayer.a(this.iBannerType, "iBannerType");
        displayer.a(this.lTriggerRoomId, "lTriggerRoomId");
    }
}
