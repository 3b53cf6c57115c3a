package com.calnorel.wup.adxserver;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import com.calnorel.wup.nimobase.UserId;

import java.util.ArrayList;
import java.util.Arrays;

public class AdReqV2 extends JceStruct implements Cloneable, Parcelable {

    static ArrayList<Imp> cache_imps;
    static Content cache_content;
    static UserId cache_userId;
    static Presenter cache_presenter;

    public String rid = "";
    public ArrayList<Imp> imps = null;
    public Content content = null;
    public UserId userId = null;
    public Presenter presenter = null;
    public String info = "";

    public AdReqV2() {
        setRid(this.rid);
        setImps(this.imps);
        setContent(this.content);
    }

    public AdReqV2(String rid, ArrayList<Imp> imps, Content content) {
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
        displayer.display(this.userId, "userId");
        displayer.display(this.presenter, "presenter");
        displayer.display(this.info, "info");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdReqV2 that = (AdReqV2) o;
        return JceUtil.equals(this.rid, that.rid) && JceUtil.equals(this.imps, that.imps) && JceUtil.equals(this.content, that.content)
                && JceUtil.equals(this.userId, that.userId) && JceUtil.equals(this.presenter, that.presenter) && JceUtil.equals(this.info, that.info);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.rid), JceUtil.hashCode(this.imps), JceUtil.hashCode(this.content), JceUtil.hashCode(this.userId), JceUtil.hashCode(this.presenter), JceUtil.hashCode(this.info)});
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

    public Content getContent() {
        return this.content;
    }

    public void setContent(Content content) {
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
        if (this.userId != null) {
            _os.write(this.userId, 3);
        }
        if (this.presenter != null) {
            _os.write(this.presenter, 4);
        }
        if (this.info != null) {
            _os.write(this.info, 5);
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
        if (cache_content == null) {
            cache_content = new Content();
        }
        setContent((Content) _is.read(cache_content, 2, false));
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        this.userId = (UserId) _is.read(cache_userId, 3, false);
        if (cache_presenter == null) {
            cache_presenter = new Presenter();
        }
        this.presenter = (Presenter) _is.read(cache_presenter, 4, false);
        this.info = _is.readString(5, false);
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
