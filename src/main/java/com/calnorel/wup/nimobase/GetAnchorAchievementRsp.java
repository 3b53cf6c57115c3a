/*
 * Response carrying a result code, a list of achievement structs, two long values, a string and
 * two int values, encoded under JCE tags 0 to 6. readFrom decodes the list through a static
 * one-element prototype list shared by all instances. writeTo always writes every primitive but
 * skips the list and the string when they are null. The constructor, display, equals, hashCode and
 * both stream methods all take the fields in tag order.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetAnchorAchievementRsp extends JceStruct implements Cloneable {
    /**
     * Prototype list holding one AnchorAchievement; generic types are erased at runtime, so the
     * sample element is what tells the stream which struct to build for each list item.
     */
    static ArrayList<AnchorAchievement> cache_vAchievement;
    public int iCode = 0;
    /**
     * Null by default, so a freshly constructed response writes no tag 1.
     */
    public ArrayList<AnchorAchievement> vAchievement = null;
    public long lRoomId = 0;
    public long lPid = 0;
    public String sTimeZone = "";
    public int iStartTime = 0;
    public int iEndTime = 0;

    public GetAnchorAchievementRsp() {
        setICode(this.iCode);
        setVAchievement(this.vAchievement);
        setLRoomId(this.lRoomId);
        setLPid(this.lPid);
        setSTimeZone(this.sTimeZone);
        setIStartTime(this.iStartTime);
        setIEndTime(this.iEndTime);
    }

    /**
     * The list reference is stored as given, so later changes to the caller's list show up in this
     * object.
     */
    public GetAnchorAchievementRsp(int iCode, ArrayList<AnchorAchievement> vAchievement, long lRoomId, long lPid, String sTimeZone, int iStartTime, int iEndTime) {
        setICode(iCode);
        setVAchievement(vAchievement);
        setLRoomId(lRoomId);
        setLPid(lPid);
        setSTimeZone(sTimeZone);
        setIStartTime(iStartTime);
        setIEndTime(iEndTime);
    }

    public String className() {
        return "Nimo.GetAnchorAchievementRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetAnchorAchievementRsp";
    }

    public Object clone() {
        Object o = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return o;
        }
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.vAchievement, "vAchievement");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPid, "lPid");
        _ds.display(this.sTimeZone, "sTimeZone");
        _ds.display(this.iStartTime, "iStartTime");
        _ds.display(this.iEndTime, "iEndTime");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || !getClass().equals(obj.getClass())) {
            return false;
        }
        GetAnchorAchievementRsp asInfo = (GetAnchorAchievementRsp) obj;
        // All seven fields must match; the list and the string use the Object overload of
        // JceUtil.equals, and the numbers use the primitive overloads.
        if (!JceUtil.equals(this.iCode, asInfo.iCode) || !JceUtil.equals((Object) this.vAchievement, (Object) asInfo.vAchievement) || !JceUtil.equals(this.lRoomId, asInfo.lRoomId) || !JceUtil.equals(this.lPid, asInfo.lPid) || !JceUtil.equals((Object) this.sTimeZone, (Object) asInfo.sTimeZone) || !JceUtil.equals(this.iStartTime, asInfo.iStartTime) || !JceUtil.equals(this.iEndTime, asInfo.iEndTime)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode((Object) this.vAchievement), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPid), JceUtil.hashCode((Object) this.sTimeZone), JceUtil.hashCode(this.iStartTime), JceUtil.hashCode(this.iEndTime)});
    }

    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        // Built on the first readFrom and then reused by every later call on any instance.
        if (cache_vAchievement == null) {
            cache_vAchievement = new ArrayList<>();
            cache_vAchievement.add(new AnchorAchievement());
        }
        setVAchievement((ArrayList) _is.read(cache_vAchievement, 1, false));
        setLRoomId(_is.read(this.lRoomId, 2, false));
        setLPid(_is.read(this.lPid, 3, false));
        // Unlike the numeric fields, the string is read by tag alone, without passing its current
        // value.
        setSTimeZone(_is.readString(4, false));
        setIStartTime(_is.read(this.iStartTime, 5, false));
        setIEndTime(_is.read(this.iEndTime, 6, false));
    }

    /**
     * Primitives cannot be null, so tags 0, 2, 3, 5 and 6 are always in the output; only tags 1
     * and 4 can be missing.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.vAchievement != null) {
            _os.write(this.vAchievement, 1);
        }
        _os.write(this.lRoomId, 2);
        _os.write(this.lPid, 3);
        if (this.sTimeZone != null) {
            _os.write(this.sTimeZone, 4);
        }
        _os.write(this.iStartTime, 5);
        _os.write(this.iEndTime, 6);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public ArrayList<AnchorAchievement> getVAchievement() {
        return this.vAchievement;
    }

    public void setVAchievement(ArrayList<AnchorAchievement> vAchievement) {
        this.vAchievement = vAchievement;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPid() {
        return this.lPid;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public String getSTimeZone() {
        return this.sTimeZone;
    }

    public void setSTimeZone(String sTimeZone) {
        this.sTimeZone = sTimeZone;
    }

    public int getIStartTime() {
        return this.iStartTime;
    }

    public void setIStartTime(int iStartTime) {
        this.iStartTime = iStartTime;
    }

    public int getIEndTime() {
        return this.iEndTime;
    }

    public void setIEndTime(int iEndTime) {
        this.iEndTime = iEndTime;
    }
}
