/*
 * Request struct with three fields — baseParam, lcid and language — encoded under JCE tags 0, 1
 * and 2 and passed through a Parcel as one byte array. writeTo always emits lcid, but drops
 * baseParam and language when they are null. readFrom reads all three tags as optional, in the
 * same order. equals, hashCode and display all walk the fields in tag order. For example, new
 * GetRecent50LiveRoomReq(null, 5, null) encodes only tag 1 with value 5.
 */
package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetRecent50LiveRoomReq extends JceStruct implements Cloneable, Parcelable{

    public BaseParam baseParam = null;

    /**
     * A primitive, so it is always encoded, even at its default of 0.
     */
    public int lcid = 0;

    /**
     * Defaults to the empty string rather than null, so a new object encodes tag 2.
     */
    public String language = "";

    public GetRecent50LiveRoomReq()
    {
        // Each setter call reassigns the value the field initializer already set, so the defaults
        // are null, 0 and the empty string.
        setBaseParam(null);
        setLcid(this.lcid);
        setLanguage(this.language);
    }

    public GetRecent50LiveRoomReq(BaseParam baseParam, int lcid, String language)
    {
        setBaseParam(baseParam);
        setLcid(lcid);
        setLanguage(language);
    }

    public String className()
    {
        return "NimoBuss.GetRecent50LiveRoomReq";
    }

    @Override
    public Object clone()
    {
        // Returns null if super.clone throws CloneNotSupportedException, because that exception is
        // swallowed.
        Object obj = null;
        try
        {
            obj = super.clone();
        }
        catch (CloneNotSupportedException e)
        {

        }
        return obj;
    }

    public void display(StringBuilder sb, int level)
    {
        JceDisplayer dp = new JceDisplayer(sb,level);
        dp.display(this.baseParam, "baseParam");
        dp.display(this.lcid, "lcid");
        dp.display(this.language, "language");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }


        if (null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        GetRecent50LiveRoomReq o = (GetRecent50LiveRoomReq)obj;
        // All three fields must match, compared in tag order, and the first mismatch ends the
        // check.
        return (JceUtil.equals(this.baseParam,o.baseParam) && JceUtil.equals(this.lcid,o.lcid) && JceUtil.equals(this.language,o.language));
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetRecent50LiveRoomReq";
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    public String getLanguage()
    {
        return this.language;
    }

    public int getLcid()
    {
        return this.lcid;
    }

    @Override
    public int hashCode()
    {
        // The per-field hashes go into the array in the same order equals compares the fields, so
        // equal objects hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.lcid),
                JceUtil.hashCode(this.language)});
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_baseParam is static, created once on the first read and shared by every instance
        // for decoding tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));
        // The current lcid is passed as the default for tag 1, and the false flag means a missing
        // tag does not fail the read.
        setLcid(_is.read(this.lcid, 1, false));
        setLanguage(_is.readString(2, false));
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public void setLanguage(String language)
    {
        this.language = language;
    }

    public void setLcid(int lcid)
    {
        this.lcid = lcid;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.baseParam)
        {
            _os.write(this.baseParam, 0);
        }
        // Written unconditionally at tag 1. Tags 0 and 2 are guarded, because a null struct or
        // string is left out instead of written.
        _os.write(this.lcid, 1);
        if (null != this.language)
        {
            _os.write(this.language, 2);
        }
    }
    static BaseParam cache_baseParam;

    public static final Creator<GetRecent50LiveRoomReq> CREATOR = new Creator<GetRecent50LiveRoomReq>() {
        /**
         * 实现从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
         * */
        @Override
        public GetRecent50LiveRoomReq createFromParcel(Parcel source) {
            // The byte array must be the one written by writeToParcel. It is decoded by readFrom
            // into a freshly constructed object.
            final byte[] tmpbyte = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(tmpbyte);
            final GetRecent50LiveRoomReq object = new GetRecent50LiveRoomReq();

            object.readFrom(jis);
            return object;
        }

        @Override
        public GetRecent50LiveRoomReq[] newArray(int size) {
            return new GetRecent50LiveRoomReq[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     *  把当前对象写入到指定的Parcel容器中
     * */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Encodes all fields through writeTo and stores the result as a single byte array,
        // ignoring flags.
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

}
