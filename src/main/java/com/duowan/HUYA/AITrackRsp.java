package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AITrackRsp extends JceStruct implements Cloneable {

    public String msg = "";
    public int ret = 0;

    public AITrackRsp() {
        setMsg(this.msg);
        setRet(this.ret);
    }

    public AITrackRsp(String msg, int ret) {
        setMsg(msg);
        setRet(ret);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.AITrackRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.AITrackRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.msg, "msg");
        displayer.display(this.ret, "ret");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AITrackRsp that = (AITrackRsp) o;
        return JceUtil.equals(this.msg, that.msg) && JceUtil.equals(this.ret, that.ret);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.msg), JceUtil.hashCode(this.ret)});
    }

    public String getMsg() {
        return this.msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getRet() {
        return this.ret;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.msg != null) {
            _os.write(this.msg, 0);
        }
        _os.write(this.ret, 1);
    }

    public void readFrom(JceInputStream _is) {
        setMsg(_is.readString(0, false));
        setRet(_is.read(this.ret, 1, false));
    }
}
