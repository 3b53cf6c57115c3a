/*
 * Carries a room's gift-list response between the JCE wire form, Android parcels and debug text.
 * writeTo sends each field with its number, and readFrom reads the fields back in the same order,
 * 0 to 10, helped by lazily built static sample objects that every instance shares. A parcel holds
 * only the bytes that writeTo produces, and CREATOR rebuilds an object by passing those bytes
 * through readFrom, so both paths use one encoding. equals, hashCode and display each cover the
 * same eleven fields.
 */
package com.duowan.NimoStreamer;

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
import java.util.Map;
import com.calnorel.wup.nimobase.GiftItem;
import com.calnorel.wup.nimobase.QuickPropItem;
import com.calnorel.wup.nimobase.GiftContributeUserInfo;
import com.calnorel.wup.nimobase.GiftTab;

/**
 * Response holding a room's gift lists, quick gift, streamer effects keyed by integer, combo
 * countdown and room id. Each field is written under a number from 0 to 10 in writeTo and read back
 * under the same number in readFrom, so a field's number must match in both.
 */
public class GetGiftListByRoomRsp extends JceStruct implements Parcelable, Cloneable {
    /**
     * The static fields named cache_ are created on the first readFrom and then reused by every
     * instance. Each one is built with one sample entry of the field's element type and passed to
     * the matching read call along with the field number.
     */
    static Map<Integer, ArrayList<StreamerEffect>> cache_mStreamerEffect;
    static QuickPropItem cache_tQuickGiftItem;
    static ArrayList<GiftItem> cache_vGiftItem;
    static ArrayList<GiftItem> cache_vReplaceItem;
    public int iCode;
    public ArrayList<GiftItem> vGiftItem;
    public String sGiftItemListMD5;
    public ArrayList<GiftItem> vReplaceItem;
    public QuickPropItem tQuickGiftItem;
    public Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect;
    public int iComboCountDown;
    public long lRoomId;
    /**
     * These three fields have no constructor parameter and no setter, so they stay null unless
     * readFrom fills them or code assigns them directly. vGiftTab has a getter; the other two have
     * none.
     */
    public Map<String, String> mSceneLimitedGiftData = null;
    static Map<String, String> cache_mSceneLimitedGiftData;
    public Map<Integer, GiftContributeUserInfo> mGiftContributeInfos = null;
    static Map<Integer, GiftContributeUserInfo> cache_mGiftContributeInfos;
    public ArrayList<GiftTab> vGiftTab = null;
    static ArrayList<GiftTab> cache_vGiftTab;

    /**
     * Primitive fields start at 0 and sGiftItemListMD5 starts as a string literal. The lists, the
     * map and tQuickGiftItem start null, and writeTo skips null fields.
     */
    public GetGiftListByRoomRsp() {
        this.iCode = 0;
        this.vGiftItem = null;
        this.sGiftItemListMD5 = "";
        this.vReplaceItem = null;
        this.tQuickGiftItem = null;
        this.mStreamerEffect = null;
        this.iComboCountDown = 0;
        this.lRoomId = 0;
    }

    /**
     * Every field is first reset to its default and then overwritten by its argument, so the
     * result is plain assignment. The scene-limited gift data, contribute infos and gift tabs are
     * not parameters and stay null. Lists and maps are stored by reference, so later changes the
     * caller makes to them show through this object.
     */
    public GetGiftListByRoomRsp(int iCode, ArrayList<GiftItem> vGiftItem, String sGiftItemListMD5, ArrayList<GiftItem> vReplaceItem, QuickPropItem tQuickGiftItem, Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect, int iComboCountDown, long lRoomId) {
        this.iCode = 0;
        this.vGiftItem = null;
        this.sGiftItemListMD5 = "";
        this.vReplaceItem = null;
        this.tQuickGiftItem = null;
        this.mStreamerEffect = null;
        this.iComboCountDown = 0;
        this.lRoomId = 0;
        this.iCode = iCode;
        this.vGiftItem = vGiftItem;
        this.sGiftItemListMD5 = sGiftItemListMD5;
        this.vReplaceItem = vReplaceItem;
        this.tQuickGiftItem = tQuickGiftItem;
        this.mStreamerEffect = mStreamerEffect;
        this.iComboCountDown = iComboCountDown;
        this.lRoomId = lRoomId;
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode2) {
        this.iCode = iCode2;
    }

    public ArrayList<GiftItem> getVGiftItem() {
        return this.vGiftItem;
    }

    public void setVGiftItem(ArrayList<GiftItem> vGiftItem2) {
        this.vGiftItem = vGiftItem2;
    }

    public String getSGiftItemListMD5() {
        return this.sGiftItemListMD5;
    }

    public void setSGiftItemListMD5(String sGiftItemListMD52) {
        this.sGiftItemListMD5 = sGiftItemListMD52;
    }

    public ArrayList<GiftItem> getVReplaceItem() {
        return this.vReplaceItem;
    }

    public void setVReplaceItem(ArrayList<GiftItem> vReplaceItem2) {
        this.vReplaceItem = vReplaceItem2;
    }

    public QuickPropItem getTQuickGiftItem() {
        return this.tQuickGiftItem;
    }

    public void setTQuickGiftItem(QuickPropItem tQuickGiftItem2) {
        this.tQuickGiftItem = tQuickGiftItem2;
    }

    public Map<Integer, ArrayList<StreamerEffect>> getMStreamerEffect() {
        return this.mStreamerEffect;
    }

    public void setMStreamerEffect(Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect2) {
        this.mStreamerEffect = mStreamerEffect2;
    }

    public int getIComboCountDown() {
        return this.iComboCountDown;
    }

    public void setIComboCountDown(int iComboCountDown2) {
        this.iComboCountDown = iComboCountDown2;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId2) {
        this.lRoomId = lRoomId2;
    }

    public ArrayList<GiftTab> getVGiftTab() {
        return this.vGiftTab;
    }

    /**
     * A field added to the class must be added here, in hashCode, writeTo, readFrom and display.
     * Otherwise two objects that differ only in that field would compare equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetGiftListByRoomRsp getGiftListByRoomRsp = (GetGiftListByRoomRsp) o;
        // The eleven field pairs go to JceUtil.a in field-number order, and the first pair that
        // yields false ends the chain with false.
        if (!JceUtil.a(this.iCode, getGiftListByRoomRsp.iCode) || !JceUtil.a((Object) this.vGiftItem, (Object) getGiftListByRoomRsp.vGiftItem) || !JceUtil.a((Object) this.sGiftItemListMD5, (Object) getGiftListByRoomRsp.sGiftItemListMD5) || !JceUtil.a((Object) this.vReplaceItem, (Object) getGiftListByRoomRsp.vReplaceItem) || !JceUtil.a((Object) this.tQuickGiftItem, (Object) getGiftListByRoomRsp.tQuickGiftItem) || !JceUtil.a((Object) this.mStreamerEffect, (Object) getGiftListByRoomRsp.mStreamerEffect) || !JceUtil.a(this.iComboCountDown, getGiftListByRoomRsp.iComboCountDown) || !JceUtil.a(this.lRoomId, getGiftListByRoomRsp.lRoomId) || !JceUtil.a((Object) this.mSceneLimitedGiftData, (Object) getGiftListByRoomRsp.mSceneLimitedGiftData) || !JceUtil.a((Object) this.mGiftContributeInfos, (Object) getGiftListByRoomRsp.mGiftContributeInfos) || !JceUtil.a((Object) this.vGiftTab, (Object) getGiftListByRoomRsp.vGiftTab)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines JceUtil.a of the same eleven fields as equals through Arrays.hashCode, so the
        // two methods stay in step.
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.vGiftItem), JceUtil.a(this.sGiftItemListMD5), JceUtil.a(this.vReplaceItem), JceUtil.a((Object) this.tQuickGiftItem), JceUtil.a((Object) this.mStreamerEffect), JceUtil.a(this.iComboCountDown), JceUtil.a(this.lRoomId), JceUtil.a(this.mSceneLimitedGiftData), JceUtil.a(this.mGiftContributeInfos), JceUtil.a(this.vGiftTab)});
    }

    /**
     * Returns whatever super.clone() yields, but returns null if that throws
     * CloneNotSupportedException, so callers must check for null.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * iCode, iComboCountDown and lRoomId are always written, even when 0. Each reference field is
     * written only when non-null, so a null list adds nothing to the stream.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.iCode, 0);
        // The field is copied into a local first, so the reference that is null-checked is the
        // same one that gets written.
        ArrayList<GiftItem> arrayList = this.vGiftItem;
        if (arrayList != null) {
            jceOutputStream.a(arrayList, 1);
        }
        String str = this.sGiftItemListMD5;
        if (str != null) {
            jceOutputStream.c(str, 2);
        }
        ArrayList<GiftItem> arrayList2 = this.vReplaceItem;
        if (arrayList2 != null) {
            jceOutputStream.a(arrayList2, 3);
        }
        QuickPropItem quickPropItem = this.tQuickGiftItem;
        if (quickPropItem != null) {
            jceOutputStream.a(quickPropItem, 4);
        }
        Map<Integer, ArrayList<StreamerEffect>> map = this.mStreamerEffect;
        if (map != null) {
            jceOutputStream.a(map, 5);
        }
        jceOutputStream.a(this.iComboCountDown, 6);
        jceOutputStream.a(this.lRoomId, 7);
        if (this.mSceneLimitedGiftData != null) {
            jceOutputStream.a(this.mSceneLimitedGiftData, 8);
        }
        if (this.mGiftContributeInfos != null) {
            jceOutputStream.a(this.mGiftContributeInfos, 9);
        }
        if (this.vGiftTab != null) {
            jceOutputStream.a(this.vGiftTab, 10);
        }
    }

    /**
     * Every setter runs on each call, so all eleven fields are replaced and nothing is merged with
     * earlier values.
     */
    public void readFrom(JceInputStream jceInputStream) {
        // Each numeric read passes the field's present value next to its number. On an object made
        // by the no-argument constructor, that value is 0.
        setICode(jceInputStream.a(this.iCode, 0, false));
        // The sample list holds a single GiftItem and is created only once per class; later
        // readFrom calls on any instance reuse it.
        if (cache_vGiftItem == null) {
            cache_vGiftItem = new ArrayList<>();
            cache_vGiftItem.add(new GiftItem());
        }
        setVGiftItem((ArrayList) jceInputStream.a((Object) cache_vGiftItem, 1, false));
        // Unlike the numeric reads, the string read takes no present value, only number 2 and
        // false.
        setSGiftItemListMD5(jceInputStream.a(2, false));
        if (cache_vReplaceItem == null) {
            cache_vReplaceItem = new ArrayList<>();
            cache_vReplaceItem.add(new GiftItem());
        }
        setVReplaceItem((ArrayList) jceInputStream.a((Object) cache_vReplaceItem, 3, false));
        if (cache_tQuickGiftItem == null) {
            cache_tQuickGiftItem = new QuickPropItem();
        }
        // The quick gift item is read through b rather than a, with the sample QuickPropItem and
        // number 4, the same as the other struct reads in these classes.
        setTQuickGiftItem((QuickPropItem) jceInputStream.b(cache_tQuickGiftItem, 4, false));
        // The map sample pairs key 0 with a one-element list of StreamerEffect, so both the
        // Integer key and the nested list element appear in the object passed for number 5.
        if (cache_mStreamerEffect == null) {
            cache_mStreamerEffect = new HashMap();
            ArrayList arrayList = new ArrayList();
            arrayList.add(new StreamerEffect());
            cache_mStreamerEffect.put(0, arrayList);
        }
        setMStreamerEffect((Map) jceInputStream.a((Object) cache_mStreamerEffect, 5, false));
        setIComboCountDown(jceInputStream.a(this.iComboCountDown, 6, false));
        setLRoomId(jceInputStream.a(this.lRoomId, 7, false));
        // The scene-limited sample holds one String key with one String value. The contribute-info
        // sample below maps key 0 to a new GiftContributeUserInfo.
        if (cache_mSceneLimitedGiftData == null) {
            cache_mSceneLimitedGiftData = new HashMap<>();
            cache_mSceneLimitedGiftData.put("", "");
        }
        // These last three results are assigned straight to the fields because the class has no
        // setters for them.
        this.mSceneLimitedGiftData = (Map<String, String>) jceInputStream.a((Object) cache_mSceneLimitedGiftData, 8, false);
        if (cache_mGiftContributeInfos == null) {
            cache_mGiftContributeInfos = new HashMap<>();
            cache_mGiftContributeInfos.put(0, new GiftContributeUserInfo());
        }
        this.mGiftContributeInfos = (Map<Integer, GiftContributeUserInfo>) jceInputStream.a((Object) cache_mGiftContributeInfos, 9, false);
        if (cache_vGiftTab == null) {
            cache_vGiftTab = new ArrayList<>();
            cache_vGiftTab.add(new GiftTab());
        }
        this.vGiftTab = (ArrayList<GiftTab>) jceInputStream.a((Object) cache_vGiftTab, 10, false);
    }

    /**
     * Prints the fields in the same order as writeTo, each with its name; sb and i go unchanged to
     * the JceDisplayer constructor.
     */
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.a(this.iCode, "iCode");
        jceDisplayer.a(this.vGiftItem, "vGiftItem");
        jceDisplayer.a(this.sGiftItemListMD5, "sGiftItemListMD5");
        jceDisplayer.a(this.vReplaceItem, "vReplaceItem");
        jceDisplayer.a((JceStruct) this.tQuickGiftItem, "tQuickGiftItem");
        jceDisplayer.a((Map) this.mStreamerEffect, "mStreamerEffect");
        jceDisplayer.a(this.iComboCountDown, "iComboCountDown");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.mSceneLimitedGiftData, "mSceneLimitedGiftData");
        jceDisplayer.a(this.mGiftContributeInfos, "mGiftContributeInfos");
        jceDisplayer.a(this.vGiftTab, "vGiftTab");
    }

    /**
     * The parcel holds only a byte array and no file descriptors, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * The flags argument i is not used. The parcel gets one byte array, writeTo's output taken
     * through jceOutputStream.b(), and it must be read back with createByteArray, as CREATOR does.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream jceOutputStream = new JceOutputStream();
        writeTo(jceOutputStream);
        parcel.writeByteArray(jceOutputStream.b());
    }

    public String className() {
        return "Nimo.GetGiftListByRoomRsp";
    }

    public String fullClassName() {
        return "GetGiftListByRoomRsp";
    }

    /**
     * Android finds a Parcelable's creator through a static field named CREATOR, so this field
     * must keep its name.
     */
    public static final Parcelable.Creator<GetGiftListByRoomRsp> CREATOR = new Parcelable.Creator<GetGiftListByRoomRsp>() {
        // Reverses writeToParcel by handing the byte array to a new JceInputStream and running
        // readFrom on a default-constructed object.
        public GetGiftListByRoomRsp createFromParcel(Parcel parcel) {
            JceInputStream jceInputStream = new JceInputStream();
            jceInputStream.a(parcel.createByteArray());
            GetGiftListByRoomRsp getGiftListByRoomRsp = new GetGiftListByRoomRsp();
            getGiftListByRoomRsp.readFrom(jceInputStream);
            return getGiftListByRoomRsp;
        }

        // Returns an array of i nulls, as Parcelable.Creator requires.
        public GetGiftListByRoomRsp[] newArray(int i) {
            return new GetGiftListByRoomRsp[i];
        }
    };
}
