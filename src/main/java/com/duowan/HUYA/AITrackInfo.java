package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public class AITrackInfo extends JceStruct implements Cloneable {
    public long timestamp = 0;
    static ArrayList<Integer> cache_position;
    public ArrayList<Integer> position = null;


    public AITrackInfo() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.AITrackInfo";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AITrackInfo";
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
        _os.write(this.timestamp, 0);
        if (this.position != null) {
            _os.write(this.position, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.timestamp = _is.read(this.timestamp, 0, false);
        if (cache_position == null) {
            cache_position = new ArrayList<>();
            cache_position.add(0);
        }
        this.position = (ArrayList<Integer>) _is.read(cache_position, 1, false);
    }
}
