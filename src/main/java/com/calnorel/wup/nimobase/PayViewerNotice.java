/*
 * Carries an anchor id, a UserInfo and a cost as a JCE struct with tags 0 to 2, and passes through
 * Android parcels as those encoded bytes. readFrom and writeTo share the tag layout, and CREATOR
 * and writeToParcel only wrap them around a byte array. A static UserInfo, shared by all instances
 * and made on the first readFrom, tells the stream what type to decode at tag 1.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;

public class PayViewerNotice extends JceStruct implements Cloneable, Parcelable {

    public long lAnchorId = 0L;
    /**
     * Built lazily inside readFrom and handed to the stream as the expected type for tag 1; one
     * object serves every instance.
     */
    static UserInfo cache_tUserInfo;
    public UserInfo tUserInfo = null;
    public int iCost = 0;

    /**
     * Each setter receives the field's own initializer, so a new notice has a zero id, a null user
     * and a zero cost.
     */
    public PayViewerNotice() {
        setLAnchorId(lAnchorId);
        setTUserInfo(tUserInfo);
        setICost(iCost);
    }

    public static final Parcelable.Creator<PayViewerNotice> CREATOR = new Parcelable.Creator<PayViewerNotice>() {

        @Override
        public PayViewerNotice createFromParcel(Parcel parcel) {
            // The byte array holds what writeToParcel wrote, so readFrom must read the same tags.
            Object parcelable = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp((byte[]) parcelable);
            PayViewerNotice obj = new PayViewerNotice();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public PayViewerNotice[] newArray(int i) {
            return new PayViewerNotice[i];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies shallowly, so the clone and the original share one UserInfo
            // object.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;

        }

        if (null == o || getClass() != o.getClass()) {
            return false;

        }
        PayViewerNotice t = (PayViewerNotice) o;
        // All three fields must match, the same three that hashCode combines.
        return (JceUtil.equals(lAnchorId, t.lAnchorId) && JceUtil.equals(tUserInfo, t.tUserInfo) && JceUtil.equals(iCost, t.iCost));
    }

    @Override
    public int hashCode() {
        Object[] objects = new Object[]{JceUtil.hashCode(lAnchorId), JceUtil.hashCode(tUserInfo), JceUtil.hashCode(iCost)};
        return Arrays.hashCode(objects);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setLAnchorId(jceInputStream.read(lAnchorId, 0, false));
        // The sample object must exist before the tag 1 read that uses it.
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        setTUserInfo((UserInfo) jceInputStream.read(cache_tUserInfo, 1, false));
        setICost(jceInputStream.read(iCost, 2, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lAnchorId, 0);
        // A null user is left out of the stream, while the numbers at tags 0 and 2 are always
        // written.
        if (null != tUserInfo) {
            jceOutputStream.write(tUserInfo, 1);
        }
        jceOutputStream.write(iCost, 2);
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public String className() {
        return "Nimo.PayViewerNotice";
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(lAnchorId, "lAnchorId");
        jceDisplayer.display(tUserInfo, "tUserInfo");
        jceDisplayer.display(iCost, "iCost");
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.PayViewerNotice";
    }

    public int getICost() {
        return iCost;
    }

    public long getLAnchorId() {
        return lAnchorId;
    }

    public UserInfo getTUserInfo() {
        return tUserInfo;
    }

    public void setICost(int iCost) {
        this.iCost = iCost;

    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    /**
     * The UserInfo is stored by reference, so changes made through the caller's object show up
     * here.
     */
    public PayViewerNotice(long lAnchorId, UserInfo tUserInfo, int iCost) {
        setLAnchorId(lAnchorId);
        setTUserInfo(tUserInfo);
        setICost(iCost);
    }
}
