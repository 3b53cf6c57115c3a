/*
 * Holds one optional CardList and converts it between JCE bytes and an Android Parcel. writeTo and
 * readFrom both use tag 0 for the list. The Parcel side wraps those two calls around a single byte
 * array, so that array is the only Parcel payload and both directions must agree on it. equals and
 * hashCode look only at the list.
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

public class GetOnLineFollowLiveRoomRsp extends JceStruct implements Cloneable, Parcelable{

    /**
     * Null unless a list is passed to the constructor or setter. A null list is omitted from the
     * encoded bytes entirely, so tag 0 is then absent.
     */
    public CardList dataList = null;

    public GetOnLineFollowLiveRoomRsp()
    {
        setDataList(null);
    }

    public GetOnLineFollowLiveRoomRsp(CardList dataList)
    {
        setDataList(dataList);
    }

    public String className()
    {
        return "NimoBuss.GetOnLineFollowLiveRoomRsp";
    }

    @Override
    public Object clone()
    {
        // The catch block is empty, so if super.clone throws CloneNotSupportedException the method
        // returns null instead of propagating the exception.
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
        // Writes the list into sb under the label dataList at the given nesting level.
        JceDisplayer dp = new JceDisplayer(sb,level);
        dp.display(this.dataList, "dataList");
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }


        // getClass is compared rather than using instanceof, so a subclass instance never equals
        // this class even when the lists match.
        if (null == obj || getClass() != obj.getClass())
        {
            return false;
        }
        GetOnLineFollowLiveRoomRsp o = (GetOnLineFollowLiveRoomRsp)obj;
        return (JceUtil.equals(this.dataList,o.dataList));
    }

    public String fullClassName()
    {
        return "com.calnorel.wup.nimo_buss.GetOnLineFollowLiveRoomRsp";
    }

    public CardList getDataList()
    {
        return this.dataList;
    }

    @Override
    public int hashCode()
    {
        // The single field hash is wrapped in an int array, the same scheme the request types in
        // this package use. Objects that are equal by equals therefore share a hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.dataList)});
    }

    public void readFrom(JceInputStream _is)
    {
        // cache_dataList is static and shared by every instance. It is created lazily on the first
        // readFrom and then passed to the stream for tag 0 on every later read.
        if (cache_dataList == null) {
            cache_dataList = new CardList();
        }
        // isRequire is false, so a stream without tag 0, such as one written while dataList was
        // null, does not fail here.
        setDataList((CardList)_is.read(cache_dataList, 0, false));
    }

    public void setDataList(CardList dataList)
    {
        this.dataList = dataList;
    }

    public void writeTo(JceOutputStream _os)
    {
        // The null check keeps writeTo from writing a null struct. The reader copes because tag 0
        // is optional on its side.
        if (null != this.dataList)
        {
            _os.write(this.dataList, 0);
        }
    }

    static CardList cache_dataList;

    public static final Creator<GetOnLineFollowLiveRoomRsp> CREATOR = new Creator<GetOnLineFollowLiveRoomRsp>() {
        /**
         * 实现从Parcel容器中读取传递数据值，封装成Parcelable对象返回逻辑层
         * */
        @Override
        public GetOnLineFollowLiveRoomRsp createFromParcel(Parcel source) {
            // Reads back the one byte array that writeToParcel stores and decodes it through a
            // fresh object's readFrom.
            final byte[] tmpbyte = source.createByteArray();
            final JceInputStream jis = new JceInputStream();
            jis.warp(tmpbyte);
            final GetOnLineFollowLiveRoomRsp object = new GetOnLineFollowLiveRoomRsp();

            object.readFrom(jis);
            return object;
        }

        @Override
        public GetOnLineFollowLiveRoomRsp[] newArray(int size) {
            return new GetOnLineFollowLiveRoomRsp[size];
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
        // flags is not consulted. The object is always flattened to JCE bytes first and stored as
        // one array.
        final JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        dest.writeByteArray(jos.toByteArray());
    }

}
