/*
 * Pairs a PKUserBase fan with an int iGift as a JceStruct, so it can be nested in other structs
 * and lists, written, read, compared and printed. fan sits at position 0 and iGift at position 1
 * in both writeTo and readFrom.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class PKFanData extends JceStruct implements Cloneable {
    /**
     * Static and shared by every PKFanData; created lazily on the first readFrom and then reused,
     * never reset to null.
     */
    static PKUserBase cache_fan;
    public PKUserBase fan = null;
    public int iGift = 0;

    public PKFanData() {
        setFan(this.fan);
        setIGift(this.iGift);
    }

    public PKFanData(PKUserBase fan, int iGift) {
        setFan(fan);
        setIGift(iGift);
    }

    public PKUserBase getFan() {
        return this.fan;
    }

    public void setFan(PKUserBase fan) {
        this.fan = fan;
    }

    public int getIGift() {
        return this.iGift;
    }

    public void setIGift(int iGift) {
        this.iGift = iGift;
    }

    /**
     * Returns true only if fan and iGift both pass their checks; the fan check comes first.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PKFanData other = (PKFanData) obj;
        if (!JceUtil.a(this.fan, other.fan) || !JceUtil.a(this.iGift, other.iGift)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * fan is passed only when non-null, so a default instance writes just iGift.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        PKUserBase fan = this.fan;
        if (fan != null) {
            jceOutputStream.a(fan, 0);
        }
        jceOutputStream.a(this.iGift, 1);
    }

    /**
     * cache_fan must exist before the read, since it is handed to the stream along with position
     * 0; the returned object, cast to PKUserBase, replaces fan.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_fan == null) {
            cache_fan = new PKUserBase();
        }
        setFan((PKUserBase) jceInputStream.b(cache_fan, 0, false));
        setIGift(jceInputStream.a(this.iGift, 1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.fan, "fan");
        jceDisplayer.a(this.iGift, "iGift");
    }

    public String className() {
        return "Nimo.PKFanData";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.PKFanData";
    }
}
