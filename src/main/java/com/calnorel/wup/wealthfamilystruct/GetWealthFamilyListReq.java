package com.calnorel.wup.wealthfamilystruct;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetWealthFamilyListReq extends JceStruct implements Cloneable {

    static UserId cache_tUserId;

    public int iPage = 0;
    public String sContentCountryCode = "";
    public int iPageSize = 0;
    public UserId tUserId = null;

    public GetWealthFamilyListReq() {
        setIPage(this.iPage);
        setSContentCountryCode(this.sContentCountryCode);
        setIPageSize(this.iPageSize);
        setTUserId(this.tUserId);
    }

    public GetWealthFamilyListReq(int iPage, String sContentCountryCode, int iPageSize, UserId tUserId) {
        setIPage(iPage);
        setSContentCountryCode(sContentCountryCode);
        setIPageSize(iPageSize);
        setTUserId(tUserId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetWealthFamilyListReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthfamilystruct.GetWealthFamilyListReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iPage, "iPage");
        displayer.display(this.sContentCountryCode, "sContentCountryCode");
        displayer.display(this.iPageSize, "iPageSize");
        displayer.display(this.tUserId, "tUserId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetWealthFamilyListReq that = (GetWealthFamilyListReq) o;
        return JceUtil.equals(this.iPage, that.iPage) && JceUtil.equals(this.sContentCountryCode, that.sContentCountryCode) && JceUtil.equals(this.iPageSize, that.iPageSize) && JceUtil.equals(this.tUserId, that.tUserId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPage), JceUtil.hashCode(this.sContentCountryCode), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.tUserId)});
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    public String getSContentCountryCode() {
        return this.sContentCountryCode;
    }

    public void setSContentCountryCode(String sContentCountryCode) {
        this.sContentCountryCode = sContentCountryCode;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPage, 0);
        if (this.sContentCountryCode != null) {
            _os.write(this.sContentCountryCode, 1);
        }
        _os.write(this.iPageSize, 2);
        if (this.tUserId != null) {
            _os.write(this.tUserId, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setIPage(_is.read(this.iPage, 0, false));
        setSContentCountryCode(_is.readString(1, false));
        setIPageSize(_is.read(this.iPageSize, 2, false));
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId((UserId) _is.read(cache_tUserId, 3, false));
    }
}
