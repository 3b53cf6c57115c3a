package com.calnorel.wup.weekrank;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class WeekGiftNotice extends JceStruct implements Cloneable {

    public int rank = 0;
    public String giftPicUrl = "";

    public WeekGiftNotice() {
        setRank(this.rank);
        setGiftPicUrl(this.giftPicUrl);
    }

    public WeekGiftNotice(int rank, String giftPicUrl) {
        setRank(rank);
        setGiftPicUrl(giftPicUrl);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.WeekGiftNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.weekrank.WeekGiftNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.rank, "rank");
        displayer.display(this.giftPicUrl, "giftPicUrl");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WeekGiftNotice that = (WeekGiftNotice) o;
        return JceUtil.equals(this.rank, that.rank) && JceUtil.equals(this.giftPicUrl, that.giftPicUrl);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rank), JceUtil.hashCode(this.giftPicUrl)});
    }

    public int getRank() {
        return this.rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getGiftPicUrl() {
        return this.giftPicUrl;
    }

    public void setGiftPicUrl(String giftPicUrl) {
        this.giftPicUrl = giftPicUrl;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.rank, 0);
        if (this.giftPicUrl != null) {
            _os.write(this.giftPicUrl, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRank(_is.read(this.rank, 0, false));
        setGiftPicUrl(_is.readString(1, false));
    }
}
