package com.duowan.NimoStreamer;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class getVoteDataRsp extends JceStruct implements Cloneable {

    static VoteBroadData cache_vbdata;

    public VoteBroadData vbdata = null;
    public long lshowtime = 0;

    public getVoteDataRsp() {
        setVbdata(this.vbdata);
        setLshowtime(this.lshowtime);
    }

    public getVoteDataRsp(VoteBroadData vbdata, long lshowtime) {
        setVbdata(vbdata);
        setLshowtime(lshowtime);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.getVoteDataRsp";
    }

    public String fullClassName() {
        return "com.duowan.NimoStreamer.getVoteDataRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vbdata, "vbdata");
        displayer.display(this.lshowtime, "lshowtime");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        getVoteDataRsp that = (getVoteDataRsp) o;
        return JceUtil.equals(this.vbdata, that.vbdata) && JceUtil.equals(this.lshowtime, that.lshowtime);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vbdata), JceUtil.hashCode(this.lshowtime)});
    }

    public VoteBroadData getVbdata() {
        return this.vbdata;
    }

    public void setVbdata(VoteBroadData vbdata) {
        this.vbdata = vbdata;
    }

    public long getLshowtime() {
        return this.lshowtime;
    }

    public void setLshowtime(long lshowtime) {
        this.lshowtime = lshowtime;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vbdata != null) {
            _os.write(this.vbdata, 1);
        }
        _os.write(this.lshowtime, 2);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vbdata == null) {
            cache_vbdata = new VoteBroadData();
        }
        setVbdata((VoteBroadData) _is.read(cache_vbdata, 1, false));
        setLshowtime(_is.read(this.lshowtime, 2, false));
    }
}
