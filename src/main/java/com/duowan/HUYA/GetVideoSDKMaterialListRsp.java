package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVideoSDKMaterialListRsp extends JceStruct implements Cloneable {

    static ArrayList<VideoSDKMaterial> cache_vMaterial;

    public ArrayList<VideoSDKMaterial> vMaterial = null;
    public int iHasMore = 0;
    public String sQuickFunc = "";

    public GetVideoSDKMaterialListRsp() {
        setVMaterial(this.vMaterial);
        setIHasMore(this.iHasMore);
        setSQuickFunc(this.sQuickFunc);
    }

    public GetVideoSDKMaterialListRsp(ArrayList<VideoSDKMaterial> vMaterial, int iHasMore, String sQuickFunc) {
        setVMaterial(vMaterial);
        setIHasMore(iHasMore);
        setSQuickFunc(sQuickFunc);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVideoSDKMaterialListRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialListRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vMaterial, "vMaterial");
        displayer.display(this.iHasMore, "iHasMore");
        displayer.display(this.sQuickFunc, "sQuickFunc");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVideoSDKMaterialListRsp that = (GetVideoSDKMaterialListRsp) o;
        return JceUtil.equals(this.vMaterial, that.vMaterial) && JceUtil.equals(this.iHasMore, that.iHasMore) && JceUtil.equals(this.sQuickFunc, that.sQuickFunc);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vMaterial), JceUtil.hashCode(this.iHasMore), JceUtil.hashCode(this.sQuickFunc)});
    }

    public ArrayList<VideoSDKMaterial> getVMaterial() {
        return this.vMaterial;
    }

    public void setVMaterial(ArrayList<VideoSDKMaterial> vMaterial) {
        this.vMaterial = vMaterial;
    }

    public int getIHasMore() {
        return this.iHasMore;
    }

    public void setIHasMore(int iHasMore) {
        this.iHasMore = iHasMore;
    }

    public String getSQuickFunc() {
        return this.sQuickFunc;
    }

    public void setSQuickFunc(String sQuickFunc) {
        this.sQuickFunc = sQuickFunc;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vMaterial != null) {
            _os.write(this.vMaterial, 0);
        }
        _os.write(this.iHasMore, 1);
        if (this.sQuickFunc != null) {
            _os.write(this.sQuickFunc, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vMaterial == null) {
            ArrayList<VideoSDKMaterial> __var = new ArrayList<>();
            __var.add(new VideoSDKMaterial());
            cache_vMaterial = __var;
        }
        setVMaterial((ArrayList) _is.read(cache_vMaterial, 0, false));
        setIHasMore(_is.read(this.iHasMore, 1, false));
        setSQuickFunc(_is.readString(2, false));
    }
}
