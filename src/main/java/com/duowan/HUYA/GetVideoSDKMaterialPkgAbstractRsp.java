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
    static ArrayList<VideoSDKMaterialClass> cache_vVideoClassTree;
    public ArrayList<VideoSDKMaterialClass> vVideoClassTree = null;
    static ArrayList<VideoSDKMaterialClass> cache_vPasterClassTree;
    public ArrayList<VideoSDKMaterialClass> vPasterClassTree = null;
    static ArrayList<VideoSDKMaterialClass> cache_vColorTextTree;
    public ArrayList<VideoSDKMaterialClass> vColorTextTree = null;
    static ArrayList<VideoSDKMaterialClass> cache_vBubbleTextTree;
    public ArrayList<VideoSDKMaterialClass> vBubbleTextTree = null;
    static ArrayList<VideoSDKMaterialClass> cache_vAnimationTextTree;
    public ArrayList<VideoSDKMaterialClass> vAnimationTextTree = null;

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
        if (this.vVideoClassTree != null) {
            _os.write(this.vVideoClassTree, 3);
        }
        if (this.vPasterClassTree != null) {
            _os.write(this.vPasterClassTree, 4);
        }
        if (this.vColorTextTree != null) {
            _os.write(this.vColorTextTree, 5);
        }
        if (this.vBubbleTextTree != null) {
            _os.write(this.vBubbleTextTree, 6);
        }
        if (this.vAnimationTextTree != null) {
            _os.write(this.vAnimationTextTree, 7);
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
        if (cache_vVideoClassTree == null) {
            cache_vVideoClassTree = new ArrayList<>();
            cache_vVideoClassTree.add(new VideoSDKMaterialClass());
        }
        this.vVideoClassTree = (ArrayList<VideoSDKMaterialClass>) _is.read(cache_vVideoClassTree, 3, false);
        if (cache_vPasterClassTree == null) {
            cache_vPasterClassTree = new ArrayList<>();
            cache_vPasterClassTree.add(new VideoSDKMaterialClass());
        }
        this.vPasterClassTree = (ArrayList<VideoSDKMaterialClass>) _is.read(cache_vPasterClassTree, 4, false);
        if (cache_vColorTextTree == null) {
            cache_vColorTextTree = new ArrayList<>();
            cache_vColorTextTree.add(new VideoSDKMaterialClass());
        }
        this.vColorTextTree = (ArrayList<VideoSDKMaterialClass>) _is.read(cache_vColorTextTree, 5, false);
        if (cache_vBubbleTextTree == null) {
            cache_vBubbleTextTree = new ArrayList<>();
            cache_vBubbleTextTree.add(new VideoSDKMaterialClass());
        }
        this.vBubbleTextTree = (ArrayList<VideoSDKMaterialClass>) _is.read(cache_vBubbleTextTree, 6, false);
        if (cache_vAnimationTextTree == null) {
            cache_vAnimationTextTree = new ArrayList<>();
            cache_vAnimationTextTree.add(new VideoSDKMaterialClass());
        }
        this.vAnimationTextTree = (ArrayList<VideoSDKMaterialClass>) _is.read(cache_vAnimationTextTree, 7, false);
    }
}
