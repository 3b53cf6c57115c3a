package com.calnorel.wup.giftlist;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Price of a customize gift for one customize type (1 room, 2 area, 3 global), the entries of
 * CustomizeGiftInfo.vPrice. Tags are not known from the first commit (GUESSED).
 */
public class CustomizeGiftPrice extends JceStruct implements Cloneable {
    public int iCustomizeType = 0;
    public int iPrice = 0;

    public CustomizeGiftPrice() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.CustomizeGiftPrice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.CustomizeGiftPrice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iCustomizeType, "iCustomizeType");
        displayer.display(this.iPrice, "iPrice");
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCustomizeType, 0);
        _os.write(this.iPrice, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.iCustomizeType = _is.read(this.iCustomizeType, 0, false);
        this.iPrice = _is.read(this.iPrice, 1, false);
    }
}
