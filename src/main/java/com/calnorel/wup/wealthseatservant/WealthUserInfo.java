package com.calnorel.wup.wealthseatservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WealthUserInfo extends JceStruct implements Cloneable {

    public long lUid = 0;
    public String sAvatarUrl = "";
    public ConditionInfo tPayInfo = null;
    public String sNick = "";
    static ConditionInfo cache_tPayInfo;

    public WealthUserInfo() {
        setLUid(this.lUid);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public WealthUserInfo(long lUid, String sAvatarUrl) {
        setLUid(lUid);
        setSAvatarUrl(sAvatarUrl);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WealthUserInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.wealthseatservant.WealthUserInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WealthUserInfo that = (WealthUserInfo) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sAvatarUrl)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 1);
        }
        if (this.tPayInfo != null) {
            _os.write(this.tPayInfo, 2);
        }
        if (this.sNick != null) {
            _os.write(this.sNick, 3);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setSAvatarUrl(_is.readString(1, false));
        if (cache_tPayInfo == null) {
            cache_tPayInfo = new ConditionInfo();
        }
        this.tPayInfo = (ConditionInfo) _is.read(cache_tPayInfo, 2, false);
        this.sNick = _is.readString(3, false);
    }
}
