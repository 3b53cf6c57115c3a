package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class VideoSDKMaterialClass extends JceStruct implements Cloneable {

    public String sName = "";
    public int iMaterialCount = 0;
    public String sId = "";
    static ArrayList<VideoSDKMaterialClass> cache_vSubClass;
    public ArrayList<VideoSDKMaterialClass> vSubClass = null;
    static ArrayList<VideoSDKMaterial> cache_vMaterial;
    public ArrayList<VideoSDKMaterial> vMaterial = null;

    public VideoSDKMaterialClass() {
        setSName(this.sName);
        setIMaterialCount(this.iMaterialCount);
        setSId(this.sId);
    }

    public VideoSDKMaterialClass(String sName, int iMaterialCount, String sId) {
        setSName(sName);
        setIMaterialCount(iMaterialCount);
        setSId(sId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.VideoSDKMaterialClass";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.VideoSDKMaterialClass";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sName, "sName");
        displayer.display(this.iMaterialCount, "iMaterialCount");
        displayer.display(this.sId, "sId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        VideoSDKMaterialClass that = (VideoSDKMaterialClass) o;
        return JceUtil.equals(this.sName, that.sName) && JceUtil.equals(this.iMaterialCount, that.iMaterialCount) && JceUtil.equals(this.sId, that.sId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sName), JceUtil.hashCode(this.iMaterialCount), JceUtil.hashCode(this.sId)});
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public int getIMaterialCount() {
        return this.iMaterialCount;
    }

    public void setIMaterialCount(int iMaterialCount) {
        this.iMaterialCount = iMaterialCount;
    }

    public String getSId() {
        return this.sId;
    }

    public void setSId(String sId) {
        this.sId = sId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sName != null) {
            _os.write(this.sName, 0);
        }
        _os.write(this.iMaterialCount, 1);
        if (this.sId != null) {
            _os.write(this.sId, 2);
        }
        if (this.vSubClass != null) {
            _os.write(this.vSubClass, 3);
        }
        if (this.vMaterial != null) {
            _os.write(this.vMaterial, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSName(_is.readString(0, false));
        setIMaterialCount(_is.read(this.iMaterialCount, 1, false));
        setSId(_is.readString(2, false));
        if (cache_vSubClass == null) {
            cache_vSubClass = new ArrayList<>();
            cache_vSubClass.add(new VideoSDKMaterialClass());
        }
        this.vSubClass = (ArrayList<VideoSDKMaterialClass>) _is.read(cache_vSubClass, 3, false);
        if (cache_vMaterial == null) {
            cache_vMaterial = new ArrayList<>();
            cache_vMaterial.add(new VideoSDKMaterial());
        }
        this.vMaterial = (ArrayList<VideoSDKMaterial>) _is.read(cache_vMaterial, 4, false);
    }
}
