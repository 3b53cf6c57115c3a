/*
 * Carries fourteen values: status, ids, counts, a list of box records, an item string, a coin
 * total, a flag, a nested record, a code, a message and a nested security record. It converts them
 * between objects, JCE binary data and Android parcels. writeTo emits the values under tags 0 to
 * 13 in ascending order, and readFrom reads the same tags back in the same order, so the two must
 * be changed together. Parcelling wraps those methods: writeToParcel stores the JCE bytes as one
 * array, and CREATOR decodes them into a new instance. Decoding the list and nested records relies
 * on static prototype objects that every instance shares.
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

public class GetBoxTaskPrizeRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Rebuilds an instance from a parcel. It takes the single byte array that writeToParcel wrote,
     * wraps it in a JceInputStream, and lets readFrom fill a fresh object. The parcel must hold
     * exactly that array at its current position.
     */
    public static final Creator<GetBoxTaskPrizeRsp> CREATOR = new Creator<GetBoxTaskPrizeRsp>() {
        public GetBoxTaskPrizeRsp createFromParcel(Parcel p) {
            byte[] buf = p.createByteArray();
            JceInputStream jis = new JceInputStream();
            jis.warp(buf);
            GetBoxTaskPrizeRsp st = new GetBoxTaskPrizeRsp();
            st.readFrom(jis);
            return st;
        }

        public GetBoxTaskPrizeRsp[] newArray(int i) {
            return new GetBoxTaskPrizeRsp[i];
        }
    };
    /**
     * Prototypes handed to the stream when decoding tags 13, 10 and 5. They are static, so all
     * instances share them, and readFrom creates each one the first time it finds it null.
     */
    static SecurityInfo cache_tSecurityInfo;
    static BoxTaskUserInfo cache_tSurpriseBoxInfo;
    static ArrayList<BoxTaskUserInfo> cache_vBoxList;
    /**
     * For a fresh object, these zeros are what readFrom keeps when a numeric tag is missing. Each
     * numeric read passes the field's current value to the stream as its fallback.
     */
    public int iBackpackGiftId = 0;
    public int iBoxListSize = 0;
    public int iCode = 0;
    public int iCount = 0;
    public int iHaveReceiveDouble = 0;
    public int iItemType = 0;
    public int iStatus = 0;
    public int iTaskId = 0;
    public long lTotalCoin = 0;
    public String sErrMsg = "";
    public String sItemCode = "";
    /**
     * Reference fields start null. writeTo leaves out any null one, so its tag is then absent from
     * the encoded bytes.
     */
    public SecurityInfo tSecurityInfo = null;
    public BoxTaskUserInfo tSurpriseBoxInfo = null;
    public ArrayList<BoxTaskUserInfo> vBoxList = null;

    /**
     * Runs every setter on the values the field initializers already set, so a new object holds
     * zeros, empty strings and null references.
     */
    public GetBoxTaskPrizeRsp() {
        setIStatus(this.iStatus);
        setITaskId(this.iTaskId);
        setIItemType(this.iItemType);
        setICount(this.iCount);
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
        setSItemCode(this.sItemCode);
        setIBackpackGiftId(this.iBackpackGiftId);
        setLTotalCoin(this.lTotalCoin);
        setIHaveReceiveDouble(this.iHaveReceiveDouble);
        setTSurpriseBoxInfo(this.tSurpriseBoxInfo);
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setTSecurityInfo(this.tSecurityInfo);
    }

    /**
     * Stores each argument through its setter without copying or checking it. The list and the
     * nested records are kept by reference, and null is accepted for any of them.
     */
    public GetBoxTaskPrizeRsp(int iStatus, int iTaskId, int iItemType, int iCount, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList, String sItemCode, int iBackpackGiftId, long lTotalCoin, int iHaveReceiveDouble, BoxTaskUserInfo tSurpriseBoxInfo, int iCode, String sErrMsg, SecurityInfo tSecurityInfo) {
        setIStatus(iStatus);
        setITaskId(iTaskId);
        setIItemType(iItemType);
        setICount(iCount);
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
        setSItemCode(sItemCode);
        setIBackpackGiftId(iBackpackGiftId);
        setLTotalCoin(lTotalCoin);
        setIHaveReceiveDouble(iHaveReceiveDouble);
        setTSurpriseBoxInfo(tSurpriseBoxInfo);
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setTSecurityInfo(tSecurityInfo);
    }

    /**
     * Returns the namespaced protocol name of the struct. fullClassName returns the Java class
     * name instead.
     */
    public String className() {
        return "Nimo.GetBoxTaskPrizeRsp";
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned, so callers must check the result for null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Appends every field to the builder through a JceDisplayer at nesting level _level, each
     * labelled with its name and listed in tag order. The list and nested records are handed to
     * the displayer as they are.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iTaskId, "iTaskId");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.iBoxListSize, "iBoxListSize");
        _ds.display(this.vBoxList, "vBoxList");
        _ds.display(this.sItemCode, "sItemCode");
        _ds.display(this.iBackpackGiftId, "iBackpackGiftId");
        _ds.display(this.lTotalCoin, "lTotalCoin");
        _ds.display(this.iHaveReceiveDouble, "iHaveReceiveDouble");
        _ds.display(this.tSurpriseBoxInfo, "tSurpriseBoxInfo");
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sErrMsg, "sErrMsg");
        _ds.display(this.tSecurityInfo, "tSecurityInfo");
    }

    /**
     * True only for another object of exactly this class, not a subclass, whose fourteen fields
     * all match under JceUtil.equals. A null argument gives false.
     */
    public boolean equals(Object o) {
        boolean z = true;
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetBoxTaskPrizeRsp other = (GetBoxTaskPrizeRsp) o;
        if (!(JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iTaskId, other.iTaskId) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.iCount, other.iCount) && JceUtil.equals(this.iBoxListSize, other.iBoxListSize) && JceUtil.equals(this.vBoxList, other.vBoxList) && JceUtil.equals(this.sItemCode, other.sItemCode) && JceUtil.equals(this.iBackpackGiftId, other.iBackpackGiftId) && JceUtil.equals(this.lTotalCoin, other.lTotalCoin) && JceUtil.equals(this.iHaveReceiveDouble, other.iHaveReceiveDouble) && JceUtil.equals(this.tSurpriseBoxInfo, other.tSurpriseBoxInfo) && JceUtil.equals(this.iCode, other.iCode) && JceUtil.equals(this.sErrMsg, other.sErrMsg) && JceUtil.equals(this.tSecurityInfo, other.tSecurityInfo))) {
            z = false;
        }
        return z;
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GetBoxTaskPrizeRsp";
    }

    public int getIBackpackGiftId() {
        return this.iBackpackGiftId;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public int getICode() {
        return this.iCode;
    }

    public int getICount() {
        return this.iCount;
    }

    public int getIHaveReceiveDouble() {
        return this.iHaveReceiveDouble;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public long getLTotalCoin() {
        return this.lTotalCoin;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public String getSItemCode() {
        return this.sItemCode;
    }

    public SecurityInfo getTSecurityInfo() {
        return this.tSecurityInfo;
    }

    public BoxTaskUserInfo getTSurpriseBoxInfo() {
        return this.tSurpriseBoxInfo;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    /**
     * Combines the JceUtil hash of each of the same fourteen fields that equals compares, boxed
     * and passed to Arrays.deepHashCode, so equal objects hash alike. Changing a field after
     * storing the object in a hash-based collection changes its hash.
     */
    public int hashCode() {
        return Arrays.deepHashCode(new Object[]{Integer.valueOf(JceUtil.hashCode(this.iStatus)), Integer.valueOf(JceUtil.hashCode(this.iTaskId)), Integer.valueOf(JceUtil.hashCode(this.iItemType)), Integer.valueOf(JceUtil.hashCode(this.iCount)), Integer.valueOf(JceUtil.hashCode(this.iBoxListSize)), Integer.valueOf(JceUtil.hashCode(this.vBoxList)), Integer.valueOf(JceUtil.hashCode(this.sItemCode)), Integer.valueOf(JceUtil.hashCode(this.iBackpackGiftId)), Integer.valueOf(JceUtil.hashCode(this.lTotalCoin)), Integer.valueOf(JceUtil.hashCode(this.iHaveReceiveDouble)), Integer.valueOf(JceUtil.hashCode(this.tSurpriseBoxInfo)), Integer.valueOf(JceUtil.hashCode(this.iCode)), Integer.valueOf(JceUtil.hashCode(this.sErrMsg)),Integer.valueOf(JceUtil.hashCode(this.tSecurityInfo))});
    }

    /**
     * Reads tags 0 to 13 in ascending order, matching writeTo. Every read passes false, so no tag
     * is required. A missing numeric tag keeps that field's current value, which lets a partial
     * message leave those fields unchanged.
     */
    public void readFrom(JceInputStream _is) {
        setIStatus(_is.read(this.iStatus, 0, false));
        setITaskId(_is.read(this.iTaskId, 1, false));
        setIItemType(_is.read(this.iItemType, 2, false));
        setICount(_is.read(this.iCount, 3, false));
        setIBoxListSize(_is.read(this.iBoxListSize, 4, false));
        // The list prototype is built once with a single BoxTaskUserInfo, so the stream knows what
        // type each entry at tag 5 decodes to. Because it is shared, changing it would affect
        // every later decode.
        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList<>();
            cache_vBoxList.add(new BoxTaskUserInfo());
        }
        setVBoxList((ArrayList) _is.read(cache_vBoxList, 5, false));
        setSItemCode(_is.readString(6, false));
        setIBackpackGiftId(_is.read(this.iBackpackGiftId, 7, false));
        setLTotalCoin(_is.read(this.lTotalCoin, 8, false));
        setIHaveReceiveDouble(_is.read(this.iHaveReceiveDouble, 9, false));
        // Prototype for the nested record at tag 10, created on the first read that needs it.
        if (cache_tSurpriseBoxInfo == null) {
            cache_tSurpriseBoxInfo = new BoxTaskUserInfo();
        }
        setTSurpriseBoxInfo((BoxTaskUserInfo) _is.read(cache_tSurpriseBoxInfo, 10, false));
        setICode(_is.read(this.iCode, 11, false));
        setSErrMsg(_is.readString(12, false));
        // Prototype for the security record at tag 13. It is set up the same way and is likewise
        // shared by all instances.
        if (cache_tSecurityInfo == null) {
            cache_tSecurityInfo = new SecurityInfo();
        }
        setTSecurityInfo((SecurityInfo) _is.read(cache_tSecurityInfo, 13, false));
    }

    public void setIBackpackGiftId(int iBackpackGiftId) {
        this.iBackpackGiftId = iBackpackGiftId;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public void setIHaveReceiveDouble(int iHaveReceiveDouble) {
        this.iHaveReceiveDouble = iHaveReceiveDouble;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public void setLTotalCoin(long lTotalCoin) {
        this.lTotalCoin = lTotalCoin;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public void setSItemCode(String sItemCode) {
        this.sItemCode = sItemCode;
    }

    public void setTSecurityInfo(SecurityInfo tSecurityInfo) {
        this.tSecurityInfo = tSecurityInfo;
    }

    public void setTSurpriseBoxInfo(BoxTaskUserInfo tSurpriseBoxInfo) {
        this.tSurpriseBoxInfo = tSurpriseBoxInfo;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    /**
     * Always writes the numeric fields at tags 0 to 4, 7 to 9 and 11, even when they are zero. The
     * list, both strings and both nested records are written only when not null, and an empty list
     * is still written. Tag numbers must match readFrom.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.iTaskId, 1);
        _os.write(this.iItemType, 2);
        _os.write(this.iCount, 3);
        _os.write(this.iBoxListSize, 4);

        if (this.vBoxList != null) {
            _os.write(this.vBoxList, 5);
        }
        if (this.sItemCode != null) {
            _os.write(this.sItemCode, 6);
        }
        _os.write(this.iBackpackGiftId, 7);
        _os.write(this.lTotalCoin, 8);
        _os.write(this.iHaveReceiveDouble, 9);
        if (this.tSurpriseBoxInfo != null) {
            _os.write(this.tSurpriseBoxInfo, 10);
        }
        _os.write(this.iCode, 11);
        if (this.sErrMsg != null) {
            _os.write(this.sErrMsg, 12);
        }
        if (this.tSecurityInfo != null) {
            _os.write(this.tSecurityInfo, 13);
        }
    }

    /**
     * Nothing special such as a file descriptor is put in the parcel, so the contents mask is 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Encodes the whole object with writeTo into a fresh JceOutputStream and writes the bytes as
     * one byte array. The flags argument is ignored. CREATOR reads that array back.
     */
    public void writeToParcel(Parcel p, int arg1) {
        JceOutputStream jos = new JceOutputStream();
        writeTo(jos);
        p.writeByteArray(jos.toByteArray());
    }
}
