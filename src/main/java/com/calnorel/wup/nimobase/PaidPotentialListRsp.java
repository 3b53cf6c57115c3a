/*
 * Holds one page of a paged list result: an id, a total, the page size, the highest and current
 * page numbers, and a list of PotentialItem entries. readFrom and writeTo map these to JCE tags 0
 * to 5 in that order. The Android parcel form is just those encoded bytes, written by
 * writeToParcel and decoded back by CREATOR through readFrom. The static cache_vPotentialList is
 * shared by every instance and is built once, on the first readFrom.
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

public class PaidPotentialListRsp extends JceStruct implements Cloneable, Parcelable {

    public long lPid = 0L;
    public int iTotal = 0;
    public int iPageSize = 0;
    public int iMaxPage = 0;
    public int iCurPage = 0;

    /**
     * Holds one PotentialItem as a sample element, which tells the stream that tag 5 is a list of
     * that struct type.
     */
    static ArrayList<PotentialItem> cache_vPotentialList;
    public ArrayList<PotentialItem> vPotentialList = null;

    /**
     * Each setter receives the field's own initializer, so a new page has zero numbers and a null
     * list.
     */
    public PaidPotentialListRsp() {
        setLPid(lPid);
        setITotal(iTotal);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setVPotentialList(vPotentialList);
    }

    public static final Parcelable.Creator<PaidPotentialListRsp> CREATOR = new Parcelable.Creator<PaidPotentialListRsp>() {

        @Override
        public PaidPotentialListRsp createFromParcel(Parcel parcel) {
            // The parcel holds only the JCE byte array written by writeToParcel, so decoding
            // always runs through readFrom.
            Object parcelable = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp((byte[]) parcelable);
            PaidPotentialListRsp obj = new PaidPotentialListRsp();
            obj.readFrom(jceInputStream);
            return obj;
        }

        @Override
        public PaidPotentialListRsp[] newArray(int i) {
            return new PaidPotentialListRsp[i];
        }
    };

    @Override
    public Object clone() {
        Object o = null;
        try {
            // The copy is shallow: the clone and the original share one vPotentialList, so adding
            // an item through either shows in both.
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
        PaidPotentialListRsp t = (PaidPotentialListRsp) o;
        // Every field, list included, is compared, the same six that hashCode combines, keeping
        // equal pages at equal hashes.
        return (JceUtil.equals(lPid, t.lPid) && JceUtil.equals(iTotal, t.iTotal)
                && JceUtil.equals(iPageSize, t.iPageSize)
                && JceUtil.equals(iMaxPage, t.iMaxPage)
                && JceUtil.equals(iCurPage, t.iCurPage)
                && JceUtil.equals(vPotentialList, t.vPotentialList));
    }

    @Override
    public int hashCode() {
        // Each field's hash goes into an array that Arrays.hashCode folds as 31 times the running
        // value plus the next hash, starting from 1; two hashes 2 and 3 would give (31*1+2)*31+3 =
        // 1026.
        Object[] objects = new Object[]{JceUtil.hashCode(lPid), JceUtil.hashCode(iTotal), JceUtil.hashCode(iPageSize), JceUtil.hashCode(iMaxPage) , JceUtil.hashCode(iCurPage)  , JceUtil.hashCode(vPotentialList) };
        return Arrays.hashCode(objects);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The five numbers come first at tags 0 to 4, matching writeTo; none is required, so a
        // shorter payload still decodes.
        setLPid(jceInputStream.read(lPid, 0, false));
        setITotal(jceInputStream.read(iTotal, 1, false));
        setIPageSize(jceInputStream.read(iPageSize, 2, false));
        setIMaxPage(jceInputStream.read(iMaxPage, 3, false));
        setICurPage(jceInputStream.read(iCurPage, 4, false));
        // The sample list must exist before the tag 5 read that needs it; it is built once with a
        // single element and then reused.
        if (cache_vPotentialList == null) {
            cache_vPotentialList = new ArrayList<>();
            PotentialItem item = new PotentialItem();
            cache_vPotentialList.add(item);
        }
        setVPotentialList((ArrayList<PotentialItem>) jceInputStream.read(cache_vPotentialList, 5, false));
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(lPid, 0);
        jceOutputStream.write(iTotal, 1);
        jceOutputStream.write(iPageSize, 2);
        jceOutputStream.write(iMaxPage, 3);
        jceOutputStream.write(iCurPage, 4);
        // A null list is omitted from the stream, while an empty list is still written.
        if (null != vPotentialList) {
            jceOutputStream.write(vPotentialList, 5);
        }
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
        return "Nimo.PaidPotentialListRsp";
    }

    @Override
    public void display(StringBuilder stringBuilder, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, i);
        jceDisplayer.display(lPid, "lPid");
        jceDisplayer.display(iTotal, "iTotal");
        jceDisplayer.display(iPageSize, "iPageSize");
        jceDisplayer.display(iMaxPage, "iMaxPage");
        jceDisplayer.display(iCurPage, "iCurPage");
        jceDisplayer.display(vPotentialList, "vPotentialList");

    }

    public String fullClassName() {
        return "com.duowan.Nimo.PaidPotentialListRsp";
    }

    public int getICurPage() {
        return iCurPage;
    }

    public int getIMaxPage() {
        return iMaxPage;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public int getITotal() {
        return iTotal;
    }

    public long getLPid() {
        return lPid;
    }

    public ArrayList<PotentialItem> getVPotentialList() {
        return vPotentialList;
    }

    public void setICurPage(int iCurPage) {
        this.iCurPage = iCurPage;
    }

    public void setIMaxPage(int iMaxPage) {
        this.iMaxPage = iMaxPage;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public void setITotal(int iTotal) {
        this.iTotal = iTotal;
    }

    public void setLPid(long lPid) {
        this.lPid = lPid;
    }

    public void setVPotentialList(ArrayList<PotentialItem> vPotentialList) {
        this.vPotentialList = vPotentialList;
    }

    /**
     * The list is stored by reference, so later changes to the caller's list show up in this
     * object.
     */
    public PaidPotentialListRsp(long lPid, int iTotal, int iPageSize, int iMaxPage, int iCurPage, ArrayList<PotentialItem> vPotentialList) {
        setLPid(lPid);
        setITotal(iTotal);
        setIPageSize(iPageSize);
        setIMaxPage(iMaxPage);
        setICurPage(iCurPage);
        setVPotentialList(vPotentialList);
    }
}
