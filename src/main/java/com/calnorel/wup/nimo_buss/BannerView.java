/*
 * Bundles one BannerRecommendEntity with a list of BannerModelView items as a JCE struct at tags 0
 * and 1. writeTo encodes only the non-null members, readFrom decodes them with lazily built static
 * templates, and the Parcelable methods carry the encoded bytes as one array. Both members start
 * null, so a default BannerView writes no tags at all.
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

public class BannerView extends JceStruct implements Cloneable, Parcelable {

    /**
     * Both fields are optional on the wire and may be null; writeTo skips a null one rather than
     * writing an empty value.
     */
    public BannerRecommendEntity bannerRecommendEntity;
    public ArrayList<BannerModelView> bannerEntityList;

    public BannerView() {
        this.bannerRecommendEntity = null;
        this.bannerEntityList = null;
    }

    /**
     * Keeps the given references; the list is not copied, so later changes to the caller's list
     * are visible through this object.
     */
    public BannerView(BannerRecommendEntity bannerRecommendEntity, ArrayList<BannerModelView> bannerEntityList) {
        this.bannerRecommendEntity = bannerRecommendEntity;
        this.bannerEntityList = bannerEntityList;
    }

    public BannerRecommendEntity getBannerRecommendEntity() {
        return bannerRecommendEntity;
    }

    public void setBannerRecommendEntity(BannerRecommendEntity bannerRecommendEntity) {
        this.bannerRecommendEntity = bannerRecommendEntity;
    }

    public ArrayList<BannerModelView> getBannerEntityList() {
        return bannerEntityList;
    }

    public void setBannerEntityList(ArrayList<BannerModelView> bannerEntityList) {
        this.bannerEntityList = bannerEntityList;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Serializes through writeTo into one byte array; null members contribute no tag, and
        // flags is unused.
        JceOutputStream os = new JceOutputStream();
        this.writeTo(os);
        dest.writeByteArray(os.toByteArray());
    }

    public static final Parcelable.Creator<BannerView> CREATOR =
            new Parcelable.Creator<BannerView>() {

                @Override
                public BannerView createFromParcel(Parcel source) {
                    // Mirror of writeToParcel: wraps the byte array in a JCE input stream and
                    // decodes it into a new default BannerView through readFrom.
                    byte[] mData = source.createByteArray();
                    JceInputStream is = new JceInputStream();
                    is.warp(mData);
                    BannerView __stuct = new BannerView();
                    __stuct.readFrom(is);
                    return __stuct;
                }

                @Override
                public BannerView[] newArray(int size) {
                    return new BannerView[size];
                }
            };

    public String className() {
        return "NimoBuss.BannerView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.BannerView";
    }

    /**
     * Static templates shared by every BannerView and built on the first readFrom; they are passed
     * to read to tell it which type sits at each tag.
     */
    static BannerRecommendEntity cache_bannerRecommendEntity;
    static ArrayList<BannerModelView> cache_bannerEntityList;

    @Override
    public void readFrom(JceInputStream _is) {
        // Created once and reused by every later decode, so only the first readFrom allocates it.
        if (null == cache_bannerRecommendEntity) {
            cache_bannerRecommendEntity = new BannerRecommendEntity();
        }
        setBannerRecommendEntity((BannerRecommendEntity) _is.read(cache_bannerRecommendEntity, 0, false));
        // A JCE list template needs one sample element so read knows the element type; the single
        // BannerModelView added here serves as that sample.
        if (null == cache_bannerEntityList) {
            cache_bannerEntityList = new ArrayList<>();
            BannerModelView temp = new BannerModelView();
            cache_bannerEntityList.add(temp);
        }
        // The cast is unchecked: read returns a plain object, and the element type is known only
        // from the template list.
        setBannerEntityList((ArrayList<BannerModelView>) _is.read(cache_bannerEntityList, 1, false));
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each member is written only when non-null, so a BannerView holding just a list writes
        // tag 1 alone.
        if (null != bannerRecommendEntity) {
            _os.write(bannerRecommendEntity, 0);
        }
        if (null != bannerEntityList) {
            _os.write(bannerEntityList, 1);
        }
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(bannerRecommendEntity, "bannerRecommendEntity");
        _ds.display(bannerEntityList, "bannerEntityList");
    }


    @Override
    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (_o == null) {
            return false;
        }
        if (getClass() != _o.getClass()) {
            return false;
        }

        BannerView _t = (BannerView) _o;

        // Both members take part, the same pair hashCode combines, so equal views hash alike.
        return JceUtil.equals(bannerRecommendEntity, _t.bannerRecommendEntity) &&
                JceUtil.equals(bannerEntityList, _t.bannerEntityList);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {
                JceUtil.hashCode(bannerRecommendEntity),
                JceUtil.hashCode(bannerEntityList)
        });
    }

    @Override
    public Object clone() {
        Object _o = null;
        try {
            _o = super.clone();
        } catch (CloneNotSupportedException _e) {
        }
        return _o;
    }
}
