package com.calnorel.wup.cardpage;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class ResultRsp2 extends JceStruct implements Cloneable {

    static FindRecommendedView2 cache_findRecommendedView2;

    public int code = 0;
    public String message = "";
    public FindRecommendedView2 findRecommendedView2 = null;

    public ResultRsp2() {
    }

    public ResultRsp2(int code, String message, FindRecommendedView2 findRecommendedView2) {
        this.code = code;
        this.message = message;
        this.findRecommendedView2 = findRecommendedView2;
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ResultRsp2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.cardpage.ResultRsp2";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.code, "code");
        displayer.display(this.message, "message");
        displayer.display(this.findRecommendedView2, "findRecommendedView2");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ResultRsp2 that = (ResultRsp2) o;
        return JceUtil.equals(this.code, that.code) && JceUtil.equals(this.message, that.message) && JceUtil.equals(this.findRecommendedView2, that.findRecommendedView2);
    }

    public int hashCode() {
        return java.util.Arrays.hashCode(new int[]{JceUtil.hashCode(this.code), JceUtil.hashCode(this.message), JceUtil.hashCode(this.findRecommendedView2)});
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.code, 0);
        if (this.message != null) {
            _os.write(this.message, 1);
        }
        if (this.findRecommendedView2 != null) {
            _os.write(this.findRecommendedView2, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.code = _is.read(this.code, 0, false);
        this.message = _is.readString(1, false);
        if (cache_findRecommendedView2 == null) {
            cache_findRecommendedView2 = new FindRecommendedView2();
        }
        this.findRecommendedView2 = (FindRecommendedView2) _is.read(cache_findRecommendedView2, 2, false);
    }
}
