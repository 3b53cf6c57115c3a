/*
 * Carries a video list response in six fields: a status, a count, a list of VideoData, a recommend
 * code, a video id string and a loop time. The same six fields are written as JCE tags 0 to 5 and,
 * for Parcel transport, are sent as the byte array those JCE tags produce. writeTo and readFrom
 * must give each field the same tag, and equals, hashCode and display go through the same six
 * fields in tag order. iVedoNums is stored separately from vVedioList, and nothing here keeps the
 * count equal to the list's size.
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

public class GetVideoListRsp extends JceStruct implements Cloneable,Parcelable{
    public int iVideoStatus = 0;
    public int iVedoNums = 0;
    public ArrayList<VideoData> vVedioList = null;
    public int iRecommendCode = 0;
    public String sBizVideoVID = "";
    public int iLoopTime = 0;

    /**
     * Passes each field's initializer value back through its setter, so the list starts null and
     * the ints and the id string start at 0 and empty.
     */
    public GetVideoListRsp()
    {
        setIVideoStatus(iVideoStatus);
        setIVedoNums(iVedoNums);
        setVVedioList(vVedioList);
        setIRecommendCode(iRecommendCode);
        setSBizVideoVID(sBizVideoVID);
        setILoopTime(iLoopTime);
    }

    public GetVideoListRsp(int iVideoStatus, int iVedoNums, ArrayList<VideoData> vVedioList, int iRecommendCode, String sBizVideoVID, int iLoopTime)
    {
        setIVideoStatus(iVideoStatus);
        setIVedoNums(iVedoNums);
        setVVedioList(vVedioList);
        setIRecommendCode(iRecommendCode);
        setSBizVideoVID(sBizVideoVID);
        setILoopTime(iLoopTime);
    }

    public String className()
    {
        return "Nimo.GetVideoListRsp";
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimobase.GetVideoListRsp";
    }

    /**
     * The copy is shallow, so both instances share one ArrayList, and adding a video through
     * either one changes what the other sees.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * The four ints are always written. A null vVedioList or sBizVideoVID is skipped, so a reader
     * sees tag 2 or 4 as absent. An empty list is not null, so it is still written.
     */
    @Override
    public void writeTo(JceOutputStream _os)
    {
        _os.write(iVideoStatus, 0);

        _os.write(iVedoNums, 1);

        if (null != vVedioList) {
            _os.write(vVedioList, 2);
        }

        _os.write(iRecommendCode, 3);

        if (null != sBizVideoVID) {
            _os.write(sBizVideoVID, 4);
        }

        _os.write(iLoopTime, 5);
    }

    @Override
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iVideoStatus, "iVideoStatus");
        _ds.display(iVedoNums, "iVedoNums");
        _ds.display(vVedioList, "vVedioList");
        _ds.display(iRecommendCode, "iRecommendCode");
        _ds.display(sBizVideoVID, "sBizVideoVID");
        _ds.display(iLoopTime, "iLoopTime");
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if (null == o)
            return false;
        if (getClass() != o.getClass())
            return false;
        GetVideoListRsp t = (GetVideoListRsp) o;
        return (JceUtil.equals(iVideoStatus, t.iVideoStatus))
                && (JceUtil.equals(iVedoNums, t.iVedoNums))
                && (JceUtil.equals(vVedioList, t.vVedioList))
                && (JceUtil.equals(iRecommendCode, t.iRecommendCode))
                && (JceUtil.equals(sBizVideoVID, t.sBizVideoVID))
                && (JceUtil.equals(iLoopTime, t.iLoopTime));
    }

    /**
     * Arrays.hashCode combines the six per-field hashes. These are the same fields that equals
     * compares, so equal responses get equal hashes.
     */
    @Override
    public int hashCode()
    {
        int ret = 0;
        ret =
                Arrays.hashCode(new int[] { JceUtil.hashCode(iVideoStatus), JceUtil.hashCode(iVedoNums), JceUtil.hashCode(vVedioList),
                        JceUtil.hashCode(iRecommendCode), JceUtil.hashCode(sBizVideoVID), JceUtil.hashCode(iLoopTime) });
        return ret;
    }

    /**
     * Built once on the first readFrom and shared by all instances. It holds one VideoData so that
     * the stream has an element to work from, because the list's generic type is not kept at
     * runtime. Every later readFrom passes this same list again.
     */
    static ArrayList<VideoData> cache_vVedioList;
    @Override
    public void readFrom(JceInputStream _is)
    {
        // Each primitive read passes the field's current value as the fallback for when its tag is
        // missing.
        setIVideoStatus(_is.read(iVideoStatus, 0, false));

        setIVedoNums(_is.read(iVedoNums, 1, false));

        if (null == cache_vVedioList)
        {
            cache_vVedioList = new ArrayList<VideoData>();
            VideoData tmpVideoData = new VideoData();
            cache_vVedioList.add(tmpVideoData);
        }
        setVVedioList((ArrayList<VideoData>) (_is.read(cache_vVedioList, 2, false)));

        setIRecommendCode(_is.read(iRecommendCode, 3, false));

        setSBizVideoVID(_is.readString(4, false));

        setILoopTime(_is.read(iLoopTime, 5, false));

    }

    public int getIVideoStatus()
    {
        return iVideoStatus;
    }

    public void setIVideoStatus(int _iVideoStatus)
    {
        iVideoStatus = _iVideoStatus;
    }

    public int getIVedoNums()
    {
        return iVedoNums;
    }

    public void setIVedoNums(int _iVedoNums)
    {
        iVedoNums = _iVedoNums;
    }

    public ArrayList<VideoData> getVVedioList()
    {
        return vVedioList;
    }

    public void setVVedioList(ArrayList<VideoData> _vVedioList)
    {
        vVedioList = _vVedioList;
    }

    public int getIRecommendCode()
    {
        return iRecommendCode;
    }

    public void setIRecommendCode(int _iRecommendCode)
    {
        iRecommendCode = _iRecommendCode;
    }

    public String getSBizVideoVID()
    {
        return sBizVideoVID;
    }

    public void setSBizVideoVID(String _sBizVideoVID)
    {
        sBizVideoVID = _sBizVideoVID;
    }

    public int getILoopTime()
    {
        return iLoopTime;
    }

    public void setILoopTime(int _iLoopTime)
    {
        iLoopTime = _iLoopTime;
    }

    public static final Creator<GetVideoListRsp> CREATOR = new Creator<GetVideoListRsp>() {
        @Override
        public GetVideoListRsp createFromParcel(Parcel source) {
            // Takes the single byte array written by writeToParcel, wraps it in a JceInputStream,
            // and decodes all six fields into a fresh instance through readFrom.
            byte[] buff = source.createByteArray();
            JceInputStream jceIn = new JceInputStream();
            jceIn.warp(buff);
            GetVideoListRsp rsp = new GetVideoListRsp();
            rsp.readFrom(jceIn);
            return rsp;
        }

        @Override
        public GetVideoListRsp[] newArray(int size) {
            return new GetVideoListRsp[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes through writeTo and stores the result as one byte array. flags are not used, and
        // describeContents returns 0.
        JceOutputStream jceOut = new JceOutputStream();
        writeTo(jceOut);
        dest.writeByteArray(jceOut.toByteArray());
    }
}
