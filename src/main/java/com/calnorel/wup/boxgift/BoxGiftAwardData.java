package com.calnorel.wup.boxgift;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class BoxGiftAwardData extends JceStruct implements Cloneable {
    public String sAwardNick = "";
    public String sAwardAvatarUrl = "";


    public BoxGiftAwardData() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BoxGiftAwardData";
    }

    public String fullClassName() {
        return "com.calnorel.wup.boxgift.BoxGiftAwardData";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sAwardNick != null) {
            _os.write(this.sAwardNick, 0);
        }
        if (this.sAwardAvatarUrl != null) {
            _os.write(this.sAwardAvatarUrl, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.sAwardNick = _is.readString(0, false);
        this.sAwardAvatarUrl = _is.readString(1, false);
    }
}
