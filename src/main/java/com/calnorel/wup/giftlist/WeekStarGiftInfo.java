package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WeekStarGiftInfo extends JceStruct implements Cloneable {

    public long lWeekStarNimoId = 0;
    public long lWeekStarUid = 0;
    public String sWeekStarName = "";
    public String sWeekStarAvatar = "";

    public WeekStarGiftInfo() {
        setLWeekStarNimoId(this.lWeekStarNimoId);
        setLWeekStarUid(this.lWeekStarUid);
        setSWeekStarName(this.sWeekStarName);
        setSWeekStarAvatar(this.sWeekStarAvatar);
    }

    public WeekStarGiftInfo(long lWeekStarNimoId, long lWeekStarUid, String sWeekStarName, String sWeekStarAvatar) {
        setLWeekStarNimoId(lWeekStarNimoId);
        setLWeekStarUid(lWeekStarUid);
        setSWeekStarName(sWeekStarName);
        setSWeekStarAvatar(sWeekStarAvatar);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WeekStarGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.WeekStarGiftInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lWeekStarNimoId, "lWeekStarNimoId");
        displayer.display(this.lWeekStarUid, "lWeekStarUid");
        displayer.display(this.sWeekStarName, "sWeekStarName");
        displayer.display(this.sWeekStarAvatar, "sWeekStarAvatar");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WeekStarGiftInfo that = (WeekStarGiftInfo) o;
        return JceUtil.equals(this.lWeekStarNimoId, that.lWeekStarNimoId) && JceUtil.equals(this.lWeekStarUid, that.lWeekStarUid) && JceUtil.equals(this.sWeekStarName, that.sWeekStarName) && JceUtil.equals(this.sWeekStarAvatar, that.sWeekStarAvatar);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lWeekStarNimoId), JceUtil.hashCode(this.lWeekStarUid), JceUtil.hashCode(this.sWeekStarName), JceUtil.hashCode(this.sWeekStarAvatar)});
    }

    public long getLWeekStarNimoId() {
        return this.lWeekStarNimoId;
    }

    public void setLWeekStarNimoId(long lWeekStarNimoId) {
        this.lWeekStarNimoId = lWeekStarNimoId;
    }

    public long getLWeekStarUid() {
        return this.lWeekStarUid;
    }

    public void setLWeekStarUid(long lWeekStarUid) {
        this.lWeekStarUid = lWeekStarUid;
    }

    public String getSWeekStarName() {
        return this.sWeekStarName;
    }

    public void setSWeekStarName(String sWeekStarName) {
        this.sWeekStarName = sWeekStarName;
    }

    public String getSWeekStarAvatar() {
        return this.sWeekStarAvatar;
    }

    public void setSWeekStarAvatar(String sWeekStarAvatar) {
        this.sWeekStarAvatar = sWeekStarAvatar;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lWeekStarNimoId, 0);
        _os.write(this.lWeekStarUid, 1);
        if (this.sWeekStarName != null) {
            _os.write(this.sWeekStarName, 2);
        }
        if (this.sWeekStarAvatar != null) {
            _os.write(this.sWeekStarAvatar, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLWeekStarNimoId(_is.read(this.lWeekStarNimoId, 0, false));
        setLWeekStarUid(_is.read(this.lWeekStarUid, 1, false));
        setSWeekStarName(_is.readString(2, false));
        setSWeekStarAvatar(_is.readString(3, false));
    }
}
