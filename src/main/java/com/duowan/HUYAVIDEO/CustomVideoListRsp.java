package com.duowan.HUYAVIDEO;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class CustomVideoListRsp extends JceStruct implements Cloneable {

    static ArrayList<CustomVideoDetail> cache_customVideoDetailList;

    public ArrayList<CustomVideoDetail> customVideoDetailList = null;
    public int hasMore = 0;

    public CustomVideoListRsp() {
        setCustomVideoDetailList(this.customVideoDetailList);
    }

    public CustomVideoListRsp(ArrayList<CustomVideoDetail> customVideoDetailList) {
        setCustomVideoDetailList(customVideoDetailList);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYAVIDEO.CustomVideoListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYAVIDEO.CustomVideoListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.customVideoDetailList, "customVideoDetailList");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CustomVideoListRsp that = (CustomVideoListRsp) o;
        return JceUtil.equals(this.customVideoDetailList, that.customVideoDetailList);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.customVideoDetailList)});
    }

    public ArrayList<CustomVideoDetail> getCustomVideoDetailList() {
        return this.customVideoDetailList;
    }

    public void setCustomVideoDetailList(ArrayList<CustomVideoDetail> customVideoDetailList) {
        this.customVideoDetailList = customVideoDetailList;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.customVideoDetailList != null) {
            _os.write(this.customVideoDetailList, 0);
        }
        _os.write(this.hasMore, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_customVideoDetailList == null) {
            ArrayList<CustomVideoDetail> __var = new ArrayList<>();
            __var.add(new CustomVideoDetail());
            cache_customVideoDetailList = __var;
        }
        setCustomVideoDetailList((ArrayList) _is.read(cache_customVideoDetailList, 0, false));
        this.hasMore = _is.read(this.hasMore, 1, false);
    }
}
