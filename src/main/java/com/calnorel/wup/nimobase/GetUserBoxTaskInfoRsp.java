/*
 * Holds a response with a user id, a box list size, a list of BoxTaskUserInfo entries, a total
 * coin count, an iHaveReceiveDouble value and one surprise-box entry, and converts it to and from
 * JCE tagged binary form at tags 0 to 5. writeTo, readFrom, display, equals and hashCode each walk
 * the six fields in declaration order. The Parcelable methods carry the writeTo bytes as one byte
 * array and rebuild the object through readFrom. iBoxListSize is set and sent on its own and is
 * never compared with the length of vBoxList here, so callers must keep the two in step
 * themselves.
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
import com.duowan.NimoStreamer.BoxTaskUserInfo;

public class GetUserBoxTaskInfoRsp extends JceStruct implements Cloneable, Parcelable {
    public long lUid = 0;
    public int iBoxListSize = 0;
    public ArrayList<BoxTaskUserInfo> vBoxList = null;
    public long lTotalCoin = 0;
    public int iHaveReceiveDouble = 0;
    public BoxTaskUserInfo tSurpriseBoxInfo = null;

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, null is returned instead of a copy.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    public long getLTotalCoin() {
        return this.lTotalCoin;
    }

    public void setLTotalCoin(long lTotalCoin) {
        this.lTotalCoin = lTotalCoin;
    }

    public int getIHaveReceiveDouble() {
        return this.iHaveReceiveDouble;
    }

    public void setIHaveReceiveDouble(int iHaveReceiveDouble) {
        this.iHaveReceiveDouble = iHaveReceiveDouble;
    }

    public BoxTaskUserInfo getTSurpriseBoxInfo() {
        return this.tSurpriseBoxInfo;
    }

    public void setTSurpriseBoxInfo(BoxTaskUserInfo tSurpriseBoxInfo) {
        this.tSurpriseBoxInfo = tSurpriseBoxInfo;
    }

    public GetUserBoxTaskInfoRsp(long lUid, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList, long lTotalCoin, int iHaveReceiveDouble, BoxTaskUserInfo tSurpriseBoxInfo) {
        setLUid(lUid);
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
        setLTotalCoin(lTotalCoin);
        setIHaveReceiveDouble(iHaveReceiveDouble);
        setTSurpriseBoxInfo(tSurpriseBoxInfo);
    }

    /**
     * Re-applies the field initializers, so the list and the surprise-box entry start as null and
     * every number starts at 0.
     */
    public GetUserBoxTaskInfoRsp() {
        setLUid(this.lUid);
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
        setLTotalCoin(this.lTotalCoin);
        setIHaveReceiveDouble(this.iHaveReceiveDouble);
        setTSurpriseBoxInfo(this.tSurpriseBoxInfo);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream stream) {
        // The numbers are written even when they are 0, so tags 0, 1, 3 and 4 are present in every
        // encoding.
        stream.write(this.lUid, 0);
        stream.write(this.iBoxListSize, 1);
        ArrayList<BoxTaskUserInfo> arrayList = this.vBoxList;
        // A null list is left out, so the stream has no tag 2. An empty but non-null list is still
        // written.
        if (arrayList != null) {
            stream.write(arrayList, 2);
        }
        stream.write(this.lTotalCoin, 3);
        stream.write(this.iHaveReceiveDouble, 4);
        BoxTaskUserInfo boxTaskUserInfo = this.tSurpriseBoxInfo;
        // A null surprise-box entry is left out the same way, so the stream has no tag 5.
        if (boxTaskUserInfo != null) {
            stream.write((JceStruct) boxTaskUserInfo, 5);
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iBoxListSize, "iBoxListSize");
        _ds.display(this.vBoxList, "vBoxList");
        _ds.display(this.lTotalCoin, "lTotalCoin");
        _ds.display(this.iHaveReceiveDouble, "iHaveReceiveDouble");
        _ds.display((JceStruct) this.tSurpriseBoxInfo, "tSurpriseBoxInfo");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserBoxTaskInfoRsp t = (GetUserBoxTaskInfoRsp) o;
        // All six fields take part, including the whole list and the nested entry. hashCode uses
        // the same fields in the same order, which keeps the two methods consistent.
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.iBoxListSize, t.iBoxListSize) || !JceUtil.equals(this.vBoxList, t.vBoxList) || !JceUtil.equals(this.lTotalCoin, t.lTotalCoin) || !JceUtil.equals(this.iHaveReceiveDouble, t.iHaveReceiveDouble) || !JceUtil.equals(this.tSurpriseBoxInfo, t.tSurpriseBoxInfo)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.iBoxListSize), JceUtil.hashCode(this.vBoxList), JceUtil.hashCode(this.lTotalCoin), JceUtil.hashCode(this.iHaveReceiveDouble), JceUtil.hashCode(this.tSurpriseBoxInfo)});
    }

    /**
     * Prototypes shared by every instance of this class, created on the first readFrom call and
     * reused by all later reads.
     */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList = null;
    static BoxTaskUserInfo cache_tSurpriseBoxInfo = null;

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Tags are read in ascending order from 0 to 5, matching writeTo. Each read passes false
        // as its third argument.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setIBoxListSize(jceInputStream.read(this.iBoxListSize, 1, false));
        // The list prototype holds one BoxTaskUserInfo element. This gives the stream an element
        // template for the list at tag 2; an empty prototype would give it none.
        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList<>();
            cache_vBoxList.add(new BoxTaskUserInfo());
        }
        setVBoxList((ArrayList) jceInputStream.read((Object) cache_vBoxList, 2, false));
        setLTotalCoin(jceInputStream.read(this.lTotalCoin, 3, false));
        setIHaveReceiveDouble(jceInputStream.read(this.iHaveReceiveDouble, 4, false));
        // The surprise-box prototype is created once here and then passed as the template for tag
        // 5.
        if (cache_tSurpriseBoxInfo == null) {
            cache_tSurpriseBoxInfo = new BoxTaskUserInfo();
        }
        setTSurpriseBoxInfo((BoxTaskUserInfo) jceInputStream.read((JceStruct) cache_tSurpriseBoxInfo, 5, false));
    }

    public String className() {
        return "Nimo.GetUserBoxTaskInfoRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetUserBoxTaskInfoRsp";
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // The same writeTo bytes that go over the wire are stored in the Parcel as one byte array.
        // flags is ignored.
        JceOutputStream bo = new JceOutputStream();
        writeTo(bo);
        out.writeByteArray(bo.toByteArray());
    }

    public static final Parcelable.Creator<GetUserBoxTaskInfoRsp> CREATOR = new Parcelable.Creator<GetUserBoxTaskInfoRsp>() {

        @Override // android.os.Parcelable.Creator
        public GetUserBoxTaskInfoRsp[] newArray(int size) {
            return new GetUserBoxTaskInfoRsp[size];
        }

        @Override // android.os.Parcelable.Creator
        public GetUserBoxTaskInfoRsp createFromParcel(Parcel in) {
            // Reads back the byte array written by writeToParcel, wraps it in a JceInputStream and
            // decodes it with readFrom into a new default instance.
            byte[] inputBuffer = in.createByteArray();
            JceInputStream bi = new JceInputStream();
            bi.warp(inputBuffer);
            GetUserBoxTaskInfoRsp result = new GetUserBoxTaskInfoRsp();
            result.readFrom(bi);
            return result;
        }
    };
}
