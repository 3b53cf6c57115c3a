/*
 * Carries one optional list of Long ids at tag 0 and encodes it with the JCE stream classes;
 * Android Parcels carry that same encoding. writeToParcel stores the writeTo bytes, and CREATOR
 * wraps them and calls readFrom on a new instance. The static cache_idList is the shared sample
 * that readFrom hands to the stream.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 拉取比赛回看id列表-响应
 *
 */
public class GetMatchVideoIdListRsp extends JceStruct implements Cloneable, Parcelable
{
    public static final Parcelable.Creator<GetMatchVideoIdListRsp> CREATOR = new Parcelable.Creator<GetMatchVideoIdListRsp>() {

        public GetMatchVideoIdListRsp createFromParcel(Parcel parcel) {

            byte[] bb = parcel.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(bb);
            GetMatchVideoIdListRsp result = new GetMatchVideoIdListRsp();
            result.readFrom(jis);

            return result;
        }

        public GetMatchVideoIdListRsp[] newArray(int size) {

            return new GetMatchVideoIdListRsp[size];
        }

    };

    /**
     * Shared by all instances and built once by readFrom. It holds one Long so the stream has an
     * element to take the element type from, which the generic type cannot give at runtime.
     */
    static ArrayList<Long> cache_idList ;

    /**
     * 回看id列表
     */
    public ArrayList<Long> idList = null;

    /**
     * Leaves idList null, so calling writeTo on a fresh instance writes nothing.
     */
    public GetMatchVideoIdListRsp()
    {
        setIdList(this.idList);
    }

    public GetMatchVideoIdListRsp(ArrayList<Long> idList)
    {
        setIdList(idList);
    }

    public void setIdList(ArrayList<Long> idList)
    {
        this.idList = idList;
    }

    public ArrayList<Long> getIdList()
    {
        return this.idList;
    }

    public void writeToParcel(Parcel parcel, int flags) {

        JceOutputStream jos = new JceOutputStream();

        writeTo(jos);

        byte[] bb = jos.toByteArray();

        parcel.writeByteArray(bb);

    }


    public int describeContents() {

        return 0;

    }


    public void readFrom(JceInputStream _is)
    {

        if (null == cache_idList) {

            cache_idList = new ArrayList<Long>();
            Long defaultId = (long) 0;

            cache_idList.add(defaultId);

        }

        // The unchecked cast relies on the stream building a list shaped like the sample. Tag 0 is
        // optional, so bytes that lack it still decode without error.
        setIdList((ArrayList<Long>) _is.read(cache_idList, 0, false));

    }

    public void writeTo(JceOutputStream _os)
    {

        // A null list is left out entirely, so the decoding side sees no tag 0 at all. An empty
        // list is still written.
        if (idList != null) {

            _os.write(idList, 0);

        }

    }


    public void display(StringBuilder _os, int _level)
    {

        JceDisplayer _ds = new JceDisplayer(_os, _level);

        _ds.display(idList, "idList");

    }

    public boolean equals(Object o)
    {
        if (this == o) {

            return true;

        }

        if (null == o) {

            return false;

        }

        if (getClass() != o.getClass()) {

            return false;

        }

        GetMatchVideoIdListRsp tempThis = (GetMatchVideoIdListRsp) o;

        // Equality and hashCode both depend on idList alone.
        return (JceUtil.equals(this.idList, tempThis.idList));

    }

    public int hashCode()
    {

        int[] hashCodeList = new int[]{
                JceUtil.hashCode(this.idList)
        };

        return Arrays.hashCode(hashCodeList);

    }

    /**
     * Shallow copy: the clone shares the same ArrayList as the original, so adding to one list
     * changes both.
     */
    public Object clone()
    {

        Object o = null;

        try {

            o = super.clone();

        } catch (CloneNotSupportedException e) {

        }

        return o;

    }


    public String className() {

        return "NimoBuss.GetMatchVideoIdListRsp";

    }

    public String fullClassName() {

        return "com.calnorel.wup.nimo_buss.GetMatchVideoIdListRsp";

    }
}
