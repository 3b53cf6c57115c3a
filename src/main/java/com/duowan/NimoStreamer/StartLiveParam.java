/*
 * Bundles a nested BaseParam with version, room, business-type, lcid and announcement values for a
 * JCE stream, written and read under the numbers 0 to 7. When reading number 0, readFrom uses a
 * static BaseParam that is created on its first call and shared by all instances. equals and
 * hashCode both use all eight fields, and writeTo leaves out the BaseParam or any String that is
 * null.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimo_buss.BaseParam;

public class StartLiveParam extends JceStruct
        implements Cloneable
{
    public BaseParam baseParam;
    public String versionCode;
    public long roomType;
    public long roomId;
    public String roomTheme;
    public int businessType;
    public int lcid;
    public String anchorAnnouncement;
    /**
     * Static, so one object serves every StartLiveParam; only readFrom creates and uses it.
     */
    static BaseParam cache_baseParam;

    public StartLiveParam()
    {
        this.baseParam = null;

        this.versionCode = "";

        this.roomType = 0L;

        this.roomId = 0L;

        this.roomTheme = "";

        this.businessType = 0;

        this.lcid = 0;

        // baseParam is the only field that starts as null, so a freshly built object writes
        // nothing under number 0.
        this.anchorAnnouncement = ""; setBaseParam(this.baseParam);
        setVersionCode(this.versionCode);
        setRoomType(this.roomType);
        setRoomId(this.roomId);
        setRoomTheme(this.roomTheme);
        setBusinessType(this.businessType);
        setLcid(this.lcid);
        setAnchorAnnouncement(this.anchorAnnouncement);
    }
    public StartLiveParam(BaseParam baseParam, String versionCode, long roomType, long roomId, String roomTheme, int businessType, int lcid, String anchorAnnouncement) {
        this.baseParam = null;

        this.versionCode = "";

        this.roomType = 0L;

        this.roomId = 0L;

        this.roomTheme = "";

        this.businessType = 0;

        this.lcid = 0;

        // Arguments pass through the setters unchanged, so a null baseParam or String stays null.
        this.anchorAnnouncement = ""; setBaseParam(baseParam);
        setVersionCode(versionCode);
        setRoomType(roomType);
        setRoomId(roomId);
        setRoomTheme(roomTheme);
        setBusinessType(businessType);
        setLcid(lcid);
        setAnchorAnnouncement(anchorAnnouncement); }

    public BaseParam getBaseParam() {
        return this.baseParam;
    }
    public void setBaseParam(BaseParam baseParam) {
        this.baseParam = baseParam; } 
    public String getVersionCode() { return this.versionCode; } 
    public void setVersionCode(String versionCode) { this.versionCode = versionCode; } 
    public long getRoomType() { return this.roomType; } 
    public void setRoomType(long roomType) { this.roomType = roomType; } 
    public long getRoomId() { return this.roomId; } 
    public void setRoomId(long roomId) { this.roomId = roomId; } 
    public String getRoomTheme() { return this.roomTheme; } 
    public void setRoomTheme(String roomTheme) { this.roomTheme = roomTheme; } 
    public int getBusinessType() { return this.businessType; } 
    public void setBusinessType(int businessType) { this.businessType = businessType; } 
    public int getLcid() { return this.lcid; } 
    public void setLcid(int lcid) { this.lcid = lcid; } 
    public String getAnchorAnnouncement() { return this.anchorAnnouncement; } 
    public void setAnchorAnnouncement(String anchorAnnouncement) { this.anchorAnnouncement = anchorAnnouncement; } 
  public boolean equals(Object other) { boolean result = true;

        if (this == other) return true;
        if ((other == null) || (getClass() != other.getClass()))
            return false;
        StartLiveParam param = (StartLiveParam)other;

        // The nested baseParam is compared along with the seven plain fields, and the first
        // mismatch makes the result false.
        if ((!JceUtil.a(this.baseParam, param.baseParam)) || (!JceUtil.a(this.versionCode, param.versionCode)) || (!JceUtil.a(this.roomType, param.roomType)) || (!JceUtil.a(this.roomId, param.roomId)) || (!JceUtil.a(this.roomTheme, param.roomTheme)) || (!JceUtil.a(this.businessType, param.businessType)) || (!JceUtil.a(this.lcid, param.lcid)) || (!JceUtil.a(this.anchorAnnouncement, param.anchorAnnouncement)))

            result = false;
        return result; } 
  /**
   * Uses the same eight fields as equals, folded by Arrays.hashCode: for two values a and b the
   * result is 31 * (31 * 1 + a) + b, so 2 and 3 give 31 * 33 + 3 = 1026, and this extends the same
   * way to all eight.
   */
  public int hashCode() { return Arrays.hashCode(new int[] { JceUtil.a(this.baseParam), JceUtil.a(this.versionCode), JceUtil.a(this.roomType), JceUtil.a(this.roomId), JceUtil.a(this.roomTheme), JceUtil.a(this.businessType), JceUtil.a(this.lcid), JceUtil.a(this.anchorAnnouncement) }); } 
  public Object clone() { Object copy = null;
        try {
            // No code here copies baseParam, so a clone can share one BaseParam object with the
            // original.
            copy = super.clone();
        }
        catch (CloneNotSupportedException exception) {
        }
        return copy; } 
    public void writeTo(JceOutputStream stream) {
        // baseParam and the three Strings are skipped when null; roomType, roomId, businessType
        // and lcid, at 2, 3, 5 and 6, are always written.
        if (this.baseParam != null) stream.a(this.baseParam, 0); 
        if (this.versionCode != null) stream.c(this.versionCode, 1); 
        stream.a(this.roomType, 2);
        stream.a(this.roomId, 3);
        if (this.roomTheme != null) stream.c(this.roomTheme, 4); 
        stream.a(this.businessType, 5);
        stream.a(this.lcid, 6);
        if (this.anchorAnnouncement != null) stream.c(this.anchorAnnouncement, 7); 
    }

    public void readFrom(JceInputStream stream) {
        // Created only on the first read; every later read, from any instance, reuses the same
        // object.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The cast assumes the stream hands back a BaseParam for number 0.
        setBaseParam((BaseParam)stream.b(cache_baseParam, 0, false));
        // The read order and numbers mirror writeTo, so a field's number must change in both
        // methods together.
        setVersionCode(stream.a(1, false));
        setRoomType(stream.a(this.roomType, 2, false));
        setRoomId(stream.a(this.roomId, 3, false));
        setRoomTheme(stream.a(4, false));
        setBusinessType(stream.a(this.businessType, 5, false));
        setLcid(stream.a(this.lcid, 6, false));
        setAnchorAnnouncement(stream.a(7, false)); } 
    public void display(StringBuilder builder, int level) { JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.a(this.baseParam, "baseParam");
        displayer.a(this.versionCode, "versionCode");
        displayer.a(this.roomType, "roomType");
        displayer.a(this.roomId, "roomId");
        displayer.a(this.roomTheme, "roomTheme");
        displayer.a(this.businessType, "businessType");
        displayer.a(this.lcid, "lcid");
        displayer.a(this.anchorAnnouncement, "anchorAnnouncement"); } 
  public String className() {
        // These are fixed names outside this Java package and are not derived from the class.
        return "NimoBuss.StartLiveParam"; 
  }
  
    public String fullClassName() { return "com.duowan.NimoBuss.StartLiveParam"; }
}
