/*
 * Carries an optional BaseParam as a request struct, encoded under JCE tag 0 and moved through an
 * Android Parcel as one byte array. writeTo skips the field when it is null, and readFrom does not
 * require the tag, so a null parameter survives a round trip as an absent tag. equals, hashCode
 * and display each work from that one field.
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

public class GetOnlineFollowLiveRoomReq extends JceStruct implements Cloneable, Parcelable{

    /**
     * Left null by the no-argument constructor. With a null value the encoded output contains no
     * tag at all.
     */
    public BaseParam baseParam = null;

    public GetOnlineFollowLiveRoomReq()
    {
        // Repeats the null field initializer, so a new object starts without parameters.
        setBaseParam(null);
    }

    public GetOnlineFollowLiveRoomReq(BaseParam baseParam)
    {
        setBaseParam(baseParam);
    }

    public String className()
    {
        return "NimoBuss.GetOnlineFollowLiveRoomReq";
    }

    @Override
    public Object clone()
    {
        // If super.clone throws CloneNotSupportedException, the empty catch swallows it and null
        // is returned.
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
        // Appends the field, labelled baseParam, to sb at the nesting level given.
        dp.display(this.baseParam, "baseParam");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }


        // A null argument or any other runtime class, including a subclass, is never equal.
        if (null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        GetOnlineFollowLiveRoomReq o = (GetOnlineFollowLiveRoomReq)obj;
        return (JceUtil.equals(this.baseParam,o.baseParam));
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetOnlineFollowLiveRoomReq";
    }

    public BaseParam getBaseParam()
    {
        return this.baseParam;
    }

    @Override
    public int hashCode()
    {
        // The one-element array gives a hash derived only from baseParam, which keeps it
        // consistent with equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.baseParam)});
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_baseParam is one static object shared by all instances. It is built on the first
        // read and reused for every later decode of tag 0.
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        // The false flag makes tag 0 optional, so bytes written while baseParam was null still
        // decode.
        setBaseParam((BaseParam)_is.read(cache_baseParam, 0, false));
    }

    public void setBaseParam(BaseParam baseParam)
    {
        this.baseParam = baseParam;
    }

    public void writeTo(JceOutputStream _os)
    {
        if (null != this.baseParam)
        {
            // The tag used here must stay 0 to match readFrom.
            _os.write(this.baseParam, 0);
        }
    }

    static BaseParam cache_baseParam;

    public static final Creator<GetOnlineFollowLiveRoomReq> CREATOR = new Creator<GetOnlineFollowLiveRoomReq>() {
        /**
         * 实现从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
         * */
        @Override
        public GetOnlineFollowLiveRoomReq createFromParcel(Parcel source) {
            // The Parcel is expected to hold exactly the byte array written by writeToParcel,
            // which is then decoded by readFrom.
            final byte[] tmpbyte = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(tmpbyte);
            final GetOnlineFollowLiveRoomReq object = new GetOnlineFollowLiveRoomReq();

            object.readFrom(jis);
            return object;
        }

        @Override
        public GetOnlineFollowLiveRoomReq[] newArray(int size) {
            return new GetOnlineFollowLiveRoomReq[size];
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
        // The Parcel always receives the JCE encoding from writeTo as a single byte array,
        // whatever flags says.
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

}
