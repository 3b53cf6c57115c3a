package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class AdReqV2 extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<Imp> cache_imps;

    public String rid = "";
    public ArrayList<Imp> imps = null;
    public String content = "";

    public AdReqV2() {
        setRid(this.rid);
        setImps(this.imps);
        setContent(this.content);
    }

    public AdReqV2(String rid, ArrayList<Imp> imps, String content) {
        setRid(rid);
        setImps(imps);
        setContent(content);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "AdxServer.AdReqV2";
    }

    public String fullClassName() {
        return "com.calnorel.wup.adxserver.AdReqV2";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.rid, "rid");
        displayer.display(this.imps, "imps");
        displayer.display(this.content, "content");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdReqV2 that = (AdReqV2) o;
        return JceUtil.equals(this.rid, that.rid) && JceUtil.equals(this.imps, that.imps) && JceUtil.equals(this.content, that.content);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rid), JceUtil.hashCode(this.imps), JceUtil.hashCode(this.content)});
    }

    public String getRid() {
        return this.rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public ArrayList<Imp> getImps() {
        return this.imps;
    }

    public void setImps(ArrayList<Imp> imps) {
        this.imps = imps;
    }

    public String getContent() {
        return this.content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.rid != null) {
            _os.write(this.rid, 0);
        }
        if (this.imps != null) {
            _os.write(this.imps, 1);
        }
        if (this.content != null) {
            _os.write(this.content, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setRid(_is.readString(0, false));
        if (cache_imps == null) {
            ArrayList<Imp> __var = new ArrayList<>();
            __var.add(new Imp());
            cache_imps = __var;
        }
        setImps((ArrayList) _is.read(cache_imps, 1, false));
        setContent(_is.readString(2, false));
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<AdReqV2> CREATOR = new Parcelable.Creator<AdReqV2>() {
        public AdReqV2 createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            AdReqV2 jceStruct = new AdReqV2();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public AdReqV2[] newArray(int i) {
            return new AdReqV2[i];
        }
    };
}
