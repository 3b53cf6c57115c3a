package com.calnorel.wup.translateservant;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * Time span of one subtitle in a MpsTextDeliverNotice: lStartTs on tag 0 and lEndTs on tag 1, in
 * the player's pts or SEI dts units (the notice's eTsType says which).
 */
public class MpsTsInterval extends JceStruct implements Cloneable {

    public long lStartTs = 0L;
    public long lEndTs = 0L;

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lStartTs, "lStartTs");
        displayer.display(this.lEndTs, "lEndTs");
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lStartTs, 0);
        _os.write(this.lEndTs, 1);
    }

    public void readFrom(JceInputStream _is) {
        this.lStartTs = _is.read(this.lStartTs, 0, false);
        this.lEndTs = _is.read(this.lEndTs, 1, false);
    }
}
