package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ActivityGiftInfo extends JceStruct implements Cloneable {

    public String sActivityLink = "";
    public int iOpenStyle = 0;
    public String sAppBanner = "";

    public ActivityGiftInfo() {
        setSActivityLink(this.sActivityLink);
        setIOpenStyle(this.iOpenStyle);
        setSAppBanner(this.sAppBanner);
    }

    public ActivityGiftInfo(String sActivityLink, int iOpenStyle, String sAppBanner) {
        setSActivityLink(sActivityLink);
        setIOpenStyle(iOpenStyle);
        setSAppBanner(sAppBanner);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ActivityGiftInfo";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.ActivityGiftInfo";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sActivityLink, "sActivityLink");
        displayer.display(this.iOpenStyle, "iOpenStyle");
        displayer.display(this.sAppBanner, "sAppBanner");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityGiftInfo that = (ActivityGiftInfo) o;
        return JceUtil.equals(this.sActivityLink, that.sActivityLink) && JceUtil.equals(this.iOpenStyle, that.iOpenStyle) && JceUtil.equals(this.sAppBanner, that.sAppBanner);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sActivityLink), JceUtil.hashCode(this.iOpenStyle), JceUtil.hashCode(this.sAppBanner)});
    }

    public String getSActivityLink() {
        return this.sActivityLink;
    }

    public void setSActivityLink(String sActivityLink) {
        this.sActivityLink = sActivityLink;
    }

    public int getIOpenStyle() {
        return this.iOpenStyle;
    }

    public void setIOpenStyle(int iOpenStyle) {
        this.iOpenStyle = iOpenStyle;
    }

    public String getSAppBanner() {
        return this.sAppBanner;
    }

    public void setSAppBanner(String sAppBanner) {
        this.sAppBanner = sAppBanner;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sActivityLink != null) {
            _os.write(this.sActivityLink, 0);
        }
        _os.write(this.iOpenStyle, 1);
        if (this.sAppBanner != null) {
            _os.write(this.sAppBanner, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSActivityLink(_is.readString(0, false));
        setIOpenStyle(_is.read(this.iOpenStyle, 1, false));
        setSAppBanner(_is.readString(2, false));
    }
}
