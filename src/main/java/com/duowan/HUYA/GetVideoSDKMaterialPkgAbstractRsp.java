package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetVideoSDKMaterialPkgAbstractRsp extends JceStruct implements Cloneable {

    static ArrayList<VideoSDKMaterialClass> cache_vAudioClassTree;

    public ArrayList<VideoSDKMaterialClass> vAudioClassTree = null;
    public String sQuickFunc = "";
    public String sMessage = "";

    public GetVideoSDKMaterialPkgAbstractRsp() {
        setVAudioClassTree(this.vAudioClassTree);
        setSQuickFunc(this.sQuickFunc);
        setSMessage(this.sMessage);
    }

    public GetVideoSDKMaterialPkgAbstractRsp(ArrayList<VideoSDKMaterialClass> vAudioClassTree, String sQuickFunc, String sMessage) {
        setVAudioClassTree(vAudioClassTree);
        setSQuickFunc(sQuickFunc);
        setSMessage(sMessage);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.GetVideoSDKMaterialPkgAbstractRsp";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.GetVideoSDKMaterialPkgAbstractRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.vAudioClassTree, "vAudioClassTree");
        displayer.display(this.sQuickFunc, "sQuickFunc");
        displayer.display(this.sMessage, "sMessage");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetVideoSDKMaterialPkgAbstractRsp that = (GetVideoSDKMaterialPkgAbstractRsp) o;
        return JceUtil.equals(this.vAudioClassTree, that.vAudioClassTree) && JceUtil.equals(this.sQuickFunc, that.sQuickFunc) && JceUtil.equals(this.sMessage, that.sMessage);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vAudioClassTree), JceUtil.hashCode(this.sQuickFunc), JceUtil.hashCode(this.sMessage)});
    }

    public ArrayList<VideoSDKMaterialClass> getVAudioClassTree() {
        return this.vAudioClassTree;
    }

    public void setVAudioClassTree(ArrayList<VideoSDKMaterialClass> vAudioClassTree) {
        this.vAudioClassTree = vAudioClassTree;
    }

    public String getSQuickFunc() {
        return this.sQuickFunc;
    }

    public void setSQuickFunc(String sQuickFunc) {
        this.sQuickFunc = sQuickFunc;
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.vAudioClassTree != null) {
            _os.write(this.vAudioClassTree, 0);
        }
        if (this.sQuickFunc != null) {
            _os.write(this.sQuickFunc, 1);
        }
        if (this.sMessage != null) {
            _os.write(this.sMessage, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_vAudioClassTree == null) {
            ArrayList<VideoSDKMaterialClass> __var = new ArrayList<>();
            __var.add(new VideoSDKMaterialClass());
            cache_vAudioClassTree = __var;
        }
        setVAudioClassTree((ArrayList) _is.read(cache_vAudioClassTree, 0, false));
        setSQuickFunc(_is.readString(1, false));
        setSMessage(_is.readString(2, false));
    }
}
