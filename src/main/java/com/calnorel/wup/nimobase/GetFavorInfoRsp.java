/*
 * Holds a response with two optional lists, one of FavorRes and one of SpecialFavorRes, encoded in
 * the JCE tagged format at tags 0 and 1. writeTo skips a list that is null. readFrom decodes each
 * tag with a static one-element template list, which tells the stream which element type to build.
 * Parcel support wraps the JCE bytes: writeToParcel encodes through writeTo, and CREATOR decodes
 * with readFrom into a new instance.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GetFavorInfoRsp extends JceStruct implements Cloneable,Parcelable {
    /**
     * Template lists shared by all instances and built on the first readFrom. Each holds one empty
     * element as a type sample for decoding.
     */
    static ArrayList<FavorRes> cache_vResInfo;
    static ArrayList<SpecialFavorRes> cache_vSpecialRes;
    public ArrayList<FavorRes> vResInfo = null;
    public ArrayList<SpecialFavorRes> vSpecialRes = null;

    /**
     * Both lists start as null, so writeTo on a default response writes no tags at all.
     */
    public GetFavorInfoRsp() {
        this.setVResInfo(null);
        this.setVSpecialRes(this.vSpecialRes);
    }

    public String className() {
        return "Nimo.GetFavorInfoRsp";
    }

    /**
     * Shallow copy: the clone and the original share the same list objects, so a change made to a
     * list through one is seen through the other. A CloneNotSupportedException is swallowed and
     * null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.vResInfo, "vResInfo");
        displayer.display(this.vSpecialRes, "vSpecialRes");
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            GetFavorInfoRsp rsp = (GetFavorInfoRsp) other;
            // The exact class check means an instance of a subclass never equals one of this
            // class.
            return JceUtil.equals(this.vResInfo, rsp.vResInfo) && JceUtil.equals(this.vSpecialRes, rsp.vSpecialRes);
        } else {
            return false;
        }
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetFavorInfoRsp";
    }

    public ArrayList<FavorRes> getVResInfo() {
        return this.vResInfo;
    }

    public ArrayList<SpecialFavorRes> getVSpecialRes() {
        return this.vSpecialRes;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.vResInfo), JceUtil.hashCode(this.vSpecialRes)});
    }

    public void readFrom(JceInputStream stream) {
        if (cache_vResInfo == null) {
            cache_vResInfo = new ArrayList<>();
            FavorRes res = new FavorRes();
            cache_vResInfo.add(res);
        }

        // The raw ArrayList cast skips the generic check, so the element type rests on the
        // FavorRes sample in the template. The false flag marks tag 0 as optional.
        this.setVResInfo((ArrayList) stream.read(cache_vResInfo, 0, false));
        if (cache_vSpecialRes == null) {
            cache_vSpecialRes = new ArrayList<>();
            SpecialFavorRes specialRes = new SpecialFavorRes();
            cache_vSpecialRes.add(specialRes);
        }

        this.setVSpecialRes((ArrayList) stream.read(cache_vSpecialRes, 1, false));
    }

    public void setVResInfo(ArrayList<FavorRes> vResInfo) {
        this.vResInfo = vResInfo;
    }

    public void setVSpecialRes(ArrayList<SpecialFavorRes> vSpecialRes) {
        this.vSpecialRes = vSpecialRes;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list is left out entirely, while an empty list is still written under its tag.
        if (null != this.vResInfo) {
            stream.write(this.vResInfo, 0);
        }

        if (null != this.vSpecialRes) {
            stream.write(this.vSpecialRes, 1);
        }

    }

    public GetFavorInfoRsp(ArrayList<FavorRes> vResInfo, ArrayList<SpecialFavorRes> vSpecialRes) {
        this.setVResInfo(vResInfo);
        this.setVSpecialRes(vSpecialRes);
    }

    public static final Creator<GetFavorInfoRsp> CREATOR = new Creator<GetFavorInfoRsp>() {
        @Override
        public GetFavorInfoRsp createFromParcel(Parcel source) {
            // Must mirror writeByteArray in writeToParcel, which stores the output of writeTo.
            byte[] buffer = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.warp(buffer);
            GetFavorInfoRsp obj = new GetFavorInfoRsp();
            obj.readFrom(inputStream);
            return obj;
        }

        @Override
        public GetFavorInfoRsp[] newArray(int size) {
            return new GetFavorInfoRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream outputStream = new JceOutputStream();
        writeTo(outputStream);
        dest.writeByteArray(outputStream.toByteArray());
    }
}
