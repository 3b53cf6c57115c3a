/*
 * Carries check-in state for one activity: an activity id, a check-in flag and an activity URL.
 * writeTo and readFrom move these three fields with the numbers 0 to 2, in that order.
 */
package com.dallevex.nimo.repository.living_room.bean;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 签到信息
 */
public class CheckinInfo extends JceStruct implements Cloneable{
    /**
     * The fields are declared below, but their initializers still run before this body, so the
     * setters store 0, 0 and the empty string.
     */
    public CheckinInfo() {
        setIActivityID(iActivityID);
        setIIsCheckin(iIsCheckin);
        setSActivityUrl(sActivityUrl);
    }

    public CheckinInfo(int iActivityID, int iIsCheckin, String sActivityUrl) {
        setIActivityID(iActivityID);
        setIIsCheckin(iIsCheckin);
        setSActivityUrl(sActivityUrl);
    }

    /**
     * 活动id
     */
    public int iActivityID = 0;

    /**
     * 是否已经签到
     */
    public int iIsCheckin = 0;

    /**
     * 活动地址url
     */
    public String sActivityUrl = "";

    public String className() {
        return "Nimo.CheckinInfo";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CheckinInfo";
    }

    public int getIActivityID() {
        return iActivityID;
    }

    public void setIActivityID(int iActivityID) {
        this.iActivityID = iActivityID;
    }

    public int getIIsCheckin() {
        return iIsCheckin;
    }

    public void setIIsCheckin(int iIsCheckin) {
        this.iIsCheckin = iIsCheckin;
    }

    public String getSActivityUrl() {
        return sActivityUrl;
    }

    public void setSActivityUrl(String sActivityUrl) {
        this.sActivityUrl = sActivityUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        CheckinInfo that = (CheckinInfo) o;
        // All three fields must match; the URL is cast to Object so that the Object overload is
        // chosen.
        return (JceUtil.a(iActivityID, that.iActivityID) &&
                JceUtil.a(iIsCheckin, that.iIsCheckin) &&
                JceUtil.a((Object) sActivityUrl, (Object) that.sActivityUrl));
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares.
        return Arrays.hashCode(new int[]{JceUtil.a(iActivityID), JceUtil.a(iIsCheckin), JceUtil.a(sActivityUrl)});
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(iActivityID, 0);
        _os.a(iIsCheckin, 1);
        // The URL is the only field that can be left out; when it is null, only the numbers 0 and
        // 1 are written.
        if (null != sActivityUrl) {
            _os.c(sActivityUrl, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numbers must match writeTo: 0 activity id, 1 check-in flag, 2 URL. The URL read passes
        // no current value, unlike the two int reads.
        setIActivityID(_is.a(iActivityID, 0, false));
        setIIsCheckin(_is.a(iIsCheckin, 1, false));
        setSActivityUrl(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _JceDisplayer = new JceDisplayer(_os, _level);
        _JceDisplayer.a(iActivityID, "iActivityID");
        _JceDisplayer.a(iIsCheckin, "iIsCheckin");
        _JceDisplayer.a(sActivityUrl, "sActivityUrl");
    }
}
