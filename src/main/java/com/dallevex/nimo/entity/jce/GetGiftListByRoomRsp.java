/*
 * Carries the result of a per-room gift list request: an int code, two GiftItem lists, a string, a
 * QuickPropItem, a map from int keys to StreamerEffect lists, a countdown int and the room id.
 * writeTo and readFrom move these fields through JCE streams under tags 0 to 7, in the same order.
 * The Parcelable methods reuse that pair, so an instance is stored in a Parcel as a single JCE
 * byte array. readFrom passes the stream static prototype objects that are built lazily on the
 * first read and shared by every instance.
 */
package com.dallevex.nimo.entity.jce;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.QuickPropItem;

/**
 * 按房间获取的礼物列表
 */

public class GetGiftListByRoomRsp extends JceStruct implements Parcelable, Cloneable {

    /**
     * Tag 0; this field is written on every writeTo, even when zero, because the int fields have
     * no null check.
     */
    public int iCode = 0;

    /**
     * Tag 1; this list stays null until it is set or read, and while it is null writeTo leaves it
     * out entirely.
     */
    public java.util.ArrayList<GiftItem> vGiftItem = null;

    /**
     * Tag 2; this field starts as an empty string rather than null, so writeTo includes it unless
     * a caller sets it to null.
     */
    public String sGiftItemListMD5 = "";

    public java.util.ArrayList<GiftItem> vReplaceItem = null;
    public QuickPropItem tQuickGiftItem = null;
    /**
     * Tag 5; this map is keyed by int, so each key holds a single list, and a null map means the
     * tag is skipped on write.
     */
    public java.util.Map<Integer, java.util.ArrayList<StreamerEffect>> mStreamerEffect = null;
    public int iComboCountDown = 0;
    /**
     * Tag 7; this is the only long field, and like the two int fields it is written
     * unconditionally.
     */
    public long lRoomId = 0L;

    /**
     * Each setter only assigns, so passing each field to itself keeps the declared defaults.
     * Numbers stay zero, the two lists, the quick item and the map stay null, and the MD5 string
     * stays empty.
     */
    public GetGiftListByRoomRsp() {
        this.setICode(this.iCode);
        this.setVGiftItem(this.vGiftItem);
        this.setSGiftItemListMD5(this.sGiftItemListMD5);
        this.setVReplaceItem(this.vReplaceItem);
        this.setTQuickGiftItem(this.tQuickGiftItem);
        this.setMStreamerEffect(this.mStreamerEffect);
        this.setIComboCountDown(this.iComboCountDown);
        this.setLRoomId(this.lRoomId);
    }

    /**
     * Stores the arguments exactly as given through the plain setters, with no copying or null
     * checks. The caller's lists and map therefore stay shared with this object.
     */
    public GetGiftListByRoomRsp(int iCode, java.util.ArrayList<GiftItem> vGiftItem, String sGiftItemListMD5, java.util.ArrayList<GiftItem> vReplaceItem, QuickPropItem tQuickGiftItem, java.util.Map<Integer, java.util.ArrayList<StreamerEffect>> mStreamerEffect, int iComboCountDown, long lRoomId) {
        this.setICode(iCode);
        this.setVGiftItem(vGiftItem);
        this.setSGiftItemListMD5(sGiftItemListMD5);
        this.setVReplaceItem(vReplaceItem);
        this.setTQuickGiftItem(tQuickGiftItem);
        this.setMStreamerEffect(mStreamerEffect);
        this.setIComboCountDown(iComboCountDown);
        this.setLRoomId(lRoomId);
    }

    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public java.util.ArrayList<GiftItem> getVGiftItem() {
        return vGiftItem;
    }

    public void setVGiftItem(java.util.ArrayList<GiftItem> vGiftItem) {
        this.vGiftItem = vGiftItem;
    }

    public String getSGiftItemListMD5() {
        return sGiftItemListMD5;
    }

    public void setSGiftItemListMD5(String sGiftItemListMD5) {
        this.sGiftItemListMD5 = sGiftItemListMD5;
    }

    public java.util.ArrayList<GiftItem> getVReplaceItem() {
        return vReplaceItem;
    }

    public void setVReplaceItem(java.util.ArrayList<GiftItem> vReplaceItem) {
        this.vReplaceItem = vReplaceItem;
    }

    public QuickPropItem getTQuickGiftItem() {
        return tQuickGiftItem;
    }

    public void setTQuickGiftItem(QuickPropItem tQuickGiftItem) {
        this.tQuickGiftItem = tQuickGiftItem;
    }

    public java.util.Map<Integer, java.util.ArrayList<StreamerEffect>> getMStreamerEffect() {
        return mStreamerEffect;
    }

    public void setMStreamerEffect(java.util.Map<Integer, java.util.ArrayList<StreamerEffect>> mStreamerEffect) {
        this.mStreamerEffect = mStreamerEffect;
    }

    public int getIComboCountDown() {
        return iComboCountDown;
    }

    public void setIComboCountDown(int iComboCountDown) {
        this.iComboCountDown = iComboCountDown;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals this one.
     * Otherwise all eight field pairs must pass the JceUtil check; they are checked in tag order
     * and && stops at the first mismatch.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        GetGiftListByRoomRsp other = (GetGiftListByRoomRsp) o;
        return (JceUtil.a(this.iCode, other.iCode) && JceUtil.a((Object) this.vGiftItem, (Object) other.vGiftItem) && JceUtil.a((Object) this.sGiftItemListMD5, (Object) other.sGiftItemListMD5) && JceUtil.a((Object) this.vReplaceItem, (Object) other.vReplaceItem) && JceUtil.a(this.tQuickGiftItem, other.tQuickGiftItem) && JceUtil.a(this.mStreamerEffect, other.mStreamerEffect) && JceUtil.a(this.iComboCountDown, other.iComboCountDown) && JceUtil.a(this.lRoomId, other.lRoomId));
    }

    /**
     * Builds one JceUtil-derived int per field and hands the array to Arrays.hashCode. That folds
     * the values as 31 * result + element, starting from 1, so the order of the fields changes the
     * result.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.a(this.iCode),
                JceUtil.a(this.vGiftItem),
                JceUtil.a(this.sGiftItemListMD5),
                JceUtil.a(this.vReplaceItem),
                JceUtil.a(this.tQuickGiftItem),
                JceUtil.a(this.mStreamerEffect),
                JceUtil.a(this.iComboCountDown),
                JceUtil.a(this.lRoomId)});
    }

    /**
     * Delegates to the superclass clone; if that throws CloneNotSupportedException, the catch
     * drops it and null is returned.
     */
    public Object clone() {
        Object result = null;
        try {
            result = super.clone();
        } catch (CloneNotSupportedException ex) {

        }
        return result;
    }

    /**
     * Fields go out in ascending tag order, 0 to 7. The three numeric fields are always written,
     * while each reference field is skipped when null, so no tag is emitted for it.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.vGiftItem != null) {
            _os.a(this.vGiftItem, 1);
        }
        if (this.sGiftItemListMD5 != null) {
            _os.c(this.sGiftItemListMD5, 2);
        }
        if (this.vReplaceItem != null) {
            _os.a(this.vReplaceItem, 3);
        }
        if (this.tQuickGiftItem != null) {
            _os.a(this.tQuickGiftItem, 4);
        }
        if (this.mStreamerEffect != null) {
            _os.a(this.mStreamerEffect, 5);
        }
        _os.a(this.iComboCountDown, 6);
        _os.a(this.lRoomId, 7);
    }

    /**
     * These static prototypes are shared by every instance; each is created on the first readFrom
     * and reused by all later reads instead of being rebuilt.
     */
    static java.util.ArrayList<GiftItem> cache_vGiftItem;

    static java.util.ArrayList<GiftItem> cache_vReplaceItem;

    static QuickPropItem cache_tQuickGiftItem;

    static java.util.Map<Integer, java.util.ArrayList<StreamerEffect>> cache_mStreamerEffect;

    /**
     * Reads tags 0 to 7 in the same order that writeTo wrote them. The numeric reads pass the
     * field's current value along with the tag, and the collection and struct reads pass the
     * static prototypes.
     */
    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        this.setICode(_is.a(this.iCode, 0, false));
        // Seeds the prototype list with one blank GiftItem, so the list handed to the read call
        // holds an element of the expected type. vReplaceItem below is prepared the same way.
        if (cache_vGiftItem == null) {
            cache_vGiftItem = new ArrayList();
            GiftItem vGiftItemTmp = new GiftItem();
            cache_vGiftItem.add(vGiftItemTmp);
        }
        this.setVGiftItem((java.util.ArrayList<GiftItem>) _is.a((Object) cache_vGiftItem, 1, false));
        this.setSGiftItemListMD5(_is.a(2, false));
        if (cache_vReplaceItem == null) {
            cache_vReplaceItem = new ArrayList();
            GiftItem vReplaceItemTmp = new GiftItem();
            cache_vReplaceItem.add(vReplaceItemTmp);
        }
        this.setVReplaceItem((java.util.ArrayList<GiftItem>) _is.a((Object) cache_vReplaceItem, 3, false));
        if (cache_tQuickGiftItem == null) {
            cache_tQuickGiftItem = new QuickPropItem();
        }
        this.setTQuickGiftItem((QuickPropItem) _is.b(cache_tQuickGiftItem, 4, false));
        // The map prototype holds one entry: key 0 mapped to a one-element list containing a blank
        // StreamerEffect. This gives the read call a sample of each nested key and value type.
        if (cache_mStreamerEffect == null) {
            cache_mStreamerEffect = new HashMap();
            Integer key41 = 0;
            ArrayList<StreamerEffect> mStreamerEffectTmp = new ArrayList();
            StreamerEffect mStreamerEffect_mStreamerEffectTmp = new StreamerEffect();
            mStreamerEffectTmp.add(mStreamerEffect_mStreamerEffectTmp);

            cache_mStreamerEffect.put(
                    key41,
                    mStreamerEffectTmp
            );
        }
        this.setMStreamerEffect((java.util.Map<Integer, java.util.ArrayList<StreamerEffect>>) _is.a((Object) cache_mStreamerEffect, 5, false));
        this.setIComboCountDown(_is.a(this.iComboCountDown, 6, false));
        this.setLRoomId(_is.a(this.lRoomId, 7, false));
    }

    /**
     * Appends every field under its own name, in tag order, through a JceDisplayer built on the
     * given builder and indent level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.vGiftItem, "vGiftItem");
        _ds.a(this.sGiftItemListMD5, "sGiftItemListMD5");
        _ds.a(this.vReplaceItem, "vReplaceItem");
        _ds.a(this.tQuickGiftItem, "tQuickGiftItem");
        _ds.a(this.mStreamerEffect, "mStreamerEffect");
        _ds.a(this.iComboCountDown, "iComboCountDown");
        _ds.a(this.lRoomId, "lRoomId");
    }

    /**
     * Zero marks that the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        JceOutputStream oos = new JceOutputStream();
        this.writeTo(oos);
        byte[] bys = oos.b();
        parcel.writeByteArray(bys);
    }

    public static final Parcelable.Creator<GetGiftListByRoomRsp> CREATOR = new Parcelable.Creator<GetGiftListByRoomRsp>() {

        @Override
        public GetGiftListByRoomRsp createFromParcel(Parcel parcel) {
            byte[] bys = parcel.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(bys);
            GetGiftListByRoomRsp data = new GetGiftListByRoomRsp();
            data.readFrom(inputStream);
            return data;
        }

        @Override
        public GetGiftListByRoomRsp[] newArray(int size) {
            return new GetGiftListByRoomRsp[size];
        }
    };


    /**
     * Returns the name with the Nimo prefix, while fullClassName below returns the bare class
     * name.
     */
    public String className() {
        return "Nimo.GetGiftListByRoomRsp";
    }

    public String fullClassName() {
        return "GetGiftListByRoomRsp";
    }
}
