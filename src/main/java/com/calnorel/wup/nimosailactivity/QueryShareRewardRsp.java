package com.calnorel.wup.nimosailactivity;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class QueryShareRewardRsp extends JceStruct implements Cloneable {

    public int status = 0;
    public long millsSecondsEnd = 0;
    public int targetNewUserNum = 0;
    public int newUserNum = 0;
    public long announcerNewUserNum = 0;
    public long targetAnnouncerNewUserNum = 0;
    public String uniqueId = "";

    public QueryShareRewardRsp() {
        setStatus(this.status);
        setMillsSecondsEnd(this.millsSecondsEnd);
        setTargetNewUserNum(this.targetNewUserNum);
        setNewUserNum(this.newUserNum);
        setAnnouncerNewUserNum(this.announcerNewUserNum);
        setTargetAnnouncerNewUserNum(this.targetAnnouncerNewUserNum);
    }

    public QueryShareRewardRsp(int status, long millsSecondsEnd, int targetNewUserNum, int newUserNum, long announcerNewUserNum, long targetAnnouncerNewUserNum) {
        setStatus(status);
        setMillsSecondsEnd(millsSecondsEnd);
        setTargetNewUserNum(targetNewUserNum);
        setNewUserNum(newUserNum);
        setAnnouncerNewUserNum(announcerNewUserNum);
        setTargetAnnouncerNewUserNum(targetAnnouncerNewUserNum);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.QueryShareRewardRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimosailactivity.QueryShareRewardRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.status, "status");
        displayer.display(this.millsSecondsEnd, "millsSecondsEnd");
        displayer.display(this.targetNewUserNum, "targetNewUserNum");
        displayer.display(this.newUserNum, "newUserNum");
        displayer.display(this.announcerNewUserNum, "announcerNewUserNum");
        displayer.display(this.targetAnnouncerNewUserNum, "targetAnnouncerNewUserNum");
        displayer.display(this.uniqueId, "uniqueId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        QueryShareRewardRsp that = (QueryShareRewardRsp) o;
        return JceUtil.equals(this.status, that.status) && JceUtil.equals(this.millsSecondsEnd, that.millsSecondsEnd) && JceUtil.equals(this.targetNewUserNum, that.targetNewUserNum) && JceUtil.equals(this.newUserNum, that.newUserNum) && JceUtil.equals(this.announcerNewUserNum, that.announcerNewUserNum) && JceUtil.equals(this.targetAnnouncerNewUserNum, that.targetAnnouncerNewUserNum);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.millsSecondsEnd), JceUtil.hashCode(this.targetNewUserNum), JceUtil.hashCode(this.newUserNum), JceUtil.hashCode(this.announcerNewUserNum), JceUtil.hashCode(this.targetAnnouncerNewUserNum)});
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getMillsSecondsEnd() {
        return this.millsSecondsEnd;
    }

    public void setMillsSecondsEnd(long millsSecondsEnd) {
        this.millsSecondsEnd = millsSecondsEnd;
    }

    public int getTargetNewUserNum() {
        return this.targetNewUserNum;
    }

    public void setTargetNewUserNum(int targetNewUserNum) {
        this.targetNewUserNum = targetNewUserNum;
    }

    public int getNewUserNum() {
        return this.newUserNum;
    }

    public void setNewUserNum(int newUserNum) {
        this.newUserNum = newUserNum;
    }

    public long getAnnouncerNewUserNum() {
        return this.announcerNewUserNum;
    }

    public void setAnnouncerNewUserNum(long announcerNewUserNum) {
        this.announcerNewUserNum = announcerNewUserNum;
    }

    public long getTargetAnnouncerNewUserNum() {
        return this.targetAnnouncerNewUserNum;
    }

    public void setTargetAnnouncerNewUserNum(long targetAnnouncerNewUserNum) {
        this.targetAnnouncerNewUserNum = targetAnnouncerNewUserNum;
    }

    public String getUniqueId() {
        return this.uniqueId;
    }

    public void setUniqueId(String uniqueId) {
        this.uniqueId = uniqueId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
        _os.write(this.millsSecondsEnd, 1);
        _os.write(this.targetNewUserNum, 2);
        _os.write(this.newUserNum, 3);
        _os.write(this.announcerNewUserNum, 4);
        _os.write(this.targetAnnouncerNewUserNum, 5);
        if (this.uniqueId != null) {
            _os.write(this.uniqueId, 6);
        }
    }

    public void readFrom(JceInputStream _is) {
        setStatus(_is.read(this.status, 0, false));
        setMillsSecondsEnd(_is.read(this.millsSecondsEnd, 1, false));
        setTargetNewUserNum(_is.read(this.targetNewUserNum, 2, false));
        setNewUserNum(_is.read(this.newUserNum, 3, false));
        setAnnouncerNewUserNum(_is.read(this.announcerNewUserNum, 4, false));
        setTargetAnnouncerNewUserNum(_is.read(this.targetAnnouncerNewUserNum, 5, false));
        setUniqueId(_is.readString(6, false));
    }
}
