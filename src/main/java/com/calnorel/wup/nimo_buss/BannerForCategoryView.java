/*
 * Wraps one list of BannerView structures, encoded as Jce tag 0, and carries it through a Parcel
 * as the encoded bytes. readFrom decodes the list with the help of a static one-element sample
 * list that is created on first use and shared by all instances; equals, hashCode and clone all
 * work on that single list.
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

public class BannerForCategoryView extends JceStruct implements Cloneable, Parcelable {
    // Prototype list telling JceInputStream the element type to decode for tag 0
    static ArrayList<BannerView> cache_bannerViewList = null;

    /**
     * Null by default, in which case writeTo writes nothing and the encoding holds no fields.
     */
    public ArrayList<BannerView> bannerViewList = null;

    public BannerForCategoryView() {
        setBannerViewList(this.bannerViewList);
    }

    public BannerForCategoryView(ArrayList<BannerView> bannerViewList) {
        setBannerViewList(bannerViewList);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.toByteArray());
    }

    public static final Creator<BannerForCategoryView> CREATOR = new Creator<BannerForCategoryView>() {
        @Override
        public BannerForCategoryView createFromParcel(Parcel parcel) {
            byte[] createByteArray = parcel.createByteArray();
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.warp(createByteArray);
            // Starts from a default instance whose list is null until readFrom sets it from the
            // bytes.
            BannerForCategoryView bannerForCategoryView = new BannerForCategoryView();
            bannerForCategoryView.readFrom(jceInputStream);
            return bannerForCategoryView;
        }

        @Override
        public BannerForCategoryView[] newArray(int size) {
            return new BannerForCategoryView[size];
        }
    };

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        // Two instances are equal when JceUtil.equals finds their lists equal; the list is the
        // only state compared.
        return JceUtil.equals(this.bannerViewList, ((BannerForCategoryView) obj).bannerViewList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.bannerViewList)});
    }

    @Override
    public Object clone() {
        try {
            // Shallow copy: the clone holds the same list object, so adding or removing banners
            // through either one is seen by both.
            return (BannerForCategoryView) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void setBannerViewList(ArrayList<BannerView> bannerViewList) {
        this.bannerViewList = bannerViewList;
    }

    public ArrayList<BannerView> getBannerViewList() {
        return this.bannerViewList;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        ArrayList<BannerView> bannerViewList = this.bannerViewList;
        if (bannerViewList != null) {
            // Each BannerView in the list is encoded as part of tag 0.
            jceOutputStream.write(bannerViewList, 0);
        }
    }

    @Override
    public void display(StringBuilder sb, int i) {
        new JceDisplayer(sb, i).display(this.bannerViewList, "bannerViewList");
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_bannerViewList == null) {
            cache_bannerViewList = new ArrayList<>();
            // The one BannerView in the sample gives the decoder the element type for tag 0; it is
            // built once, on the first readFrom.
            cache_bannerViewList.add(new BannerView());
        }
        setBannerViewList((ArrayList) jceInputStream.read(cache_bannerViewList, 0, false));
    }

    public String className() {
        return "NimoBuss.BannerForCategoryView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerForCategoryView";
    }
}
