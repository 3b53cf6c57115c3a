/*
 * Carries a props-list response: a list of props items; language, client type and md5 strings;
 * four keyed maps; a list of quick-prop types; and a combo countdown. Each field is bound to a Jce
 * tag from 0 to 9. writeTo passes each non-null field with its tag, and readFrom reads the same
 * tags back using static sample collections built on first use. The Parcelable side packs the
 * whole struct into one byte array through writeTo and rebuilds it through readFrom, so parcel
 * transport relies on those two staying in step. equals and hashCode both cover all ten fields.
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
import com.calnorel.wup.nimobase.QuickPropItem;

public class GetPropsListRsp extends JceStruct implements Parcelable, Cloneable
{
    public ArrayList<PropsItem> getVPropsItemList()
    {
        return vPropsItemList;
    }

    public void setVPropsItemList(ArrayList<PropsItem> vPropsItemList)
    {
        this.vPropsItemList = vPropsItemList;
    }

    public String getSLang()
    {
        return sLang;
    }

    public void setSLang(String sLang)
    {
        this.sLang = sLang;
    }

    public String getSClientType()
    {
        return sClientType;
    }

    public void setSClientType(String sClientType)
    {
        this.sClientType = sClientType;
    }

    public String getSMd5()
    {
        return sMd5;
    }

    public void setSMd5(String sMd5)
    {
        this.sMd5 = sMd5;
    }

    public Map<Integer, ArrayList<SpecPropItem>> getMSpecPropsItemList()
    {
        return mSpecPropsItemList;
    }

    public void setMSpecPropsItemList(Map<Integer, ArrayList<SpecPropItem>> mSpecPropsItemList)
    {
        this.mSpecPropsItemList = mSpecPropsItemList;
    }

    public Map<Integer, Map<String, QuickPropItem>> getMShowQuickPropList()
    {
        return mShowQuickPropList;
    }

    public void setMShowQuickPropList(Map<Integer, Map<String, QuickPropItem>> mShowQuickPropList)
    {
        this.mShowQuickPropList = mShowQuickPropList;
    }

    public ArrayList<Integer> getVQuickPropTypeList()
    {
        return vQuickPropTypeList;
    }

    public void setVQuickPropTypeList(ArrayList<Integer> vQuickPropTypeList)
    {
        this.vQuickPropTypeList = vQuickPropTypeList;
    }

    public int getIComboCountDown()
    {
        return iComboCountDown;
    }

    public void setIComboCountDown(int iComboCountDown)
    {
        this.iComboCountDown = iComboCountDown;
    }

    public Map<Integer, OverlayEffect> getMOverlayEffect()
    {
        return mOverlayEffect;
    }

    public void setMOverlayEffect(Map<Integer, OverlayEffect> mOverlayEffect)
    {
        this.mOverlayEffect = mOverlayEffect;
    }

    public Map<Integer, ArrayList<StreamerEffect>> getMStreamerEffect()
    {
        return mStreamerEffect;
    }

    public void setMStreamerEffect(Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect)
    {
        this.mStreamerEffect = mStreamerEffect;
    }

    /**
     * Field initializers have already run, so these calls store the defaults again: every
     * collection null, the strings empty and iComboCountDown 0.
     */
    public GetPropsListRsp()
    {
        setVPropsItemList(this.vPropsItemList);
        setSLang(this.sLang);
        setSClientType(this.sClientType);
        setSMd5(this.sMd5);
        setMSpecPropsItemList(this.mSpecPropsItemList);
        setMShowQuickPropList(this.mShowQuickPropList);
        setVQuickPropTypeList(this.vQuickPropTypeList);
        setIComboCountDown(this.iComboCountDown);
        setMOverlayEffect(this.mOverlayEffect);
        setMStreamerEffect(this.mStreamerEffect);
    }

    public boolean equals(Object o)
    {
        if(this == o) return true;
        if(o == null || getClass() != o.getClass()) return false;
        GetPropsListRsp that = (GetPropsListRsp) o;
        return JceUtil.a(vPropsItemList, that.vPropsItemList) &&
                JceUtil.a(sLang, that.sLang) &&
                JceUtil.a(sClientType, that.sClientType) &&
                JceUtil.a(sMd5, that.sMd5) &&
                JceUtil.a(mSpecPropsItemList, that.mSpecPropsItemList) &&
                JceUtil.a(mShowQuickPropList, that.mShowQuickPropList) &&
                JceUtil.a(vQuickPropTypeList, that.vQuickPropTypeList) &&
                JceUtil.a(iComboCountDown, that.iComboCountDown) &&
                JceUtil.a(mOverlayEffect, that.mOverlayEffect) &&
                JceUtil.a(mStreamerEffect, that.mStreamerEffect);
    }

    /**
     * Covers the same ten fields that equals checks, in the same order. Each is reduced to an int
     * by JceUtil.a before Arrays.hashCode combines them, so reordering this array changes the hash
     * of every instance.
     */
    public int hashCode()
    {
        return
                Arrays.hashCode(
                        new int[]
                                {
                                        JceUtil.a(vPropsItemList),
                                        JceUtil.a(sLang),
                                        JceUtil.a(sClientType),
                                        JceUtil.a(sMd5),
                                        JceUtil.a(mSpecPropsItemList),
                                        JceUtil.a(mShowQuickPropList),
                                        JceUtil.a(vQuickPropTypeList),
                                        JceUtil.a(iComboCountDown),
                                        JceUtil.a(mOverlayEffect),
                                        JceUtil.a(mStreamerEffect)
                                }
                );
    }

    /**
     * The copy is shallow, so the original and the clone share the same list and map objects, and
     * a change to a collection through one is seen through the other. Returns null if cloning is
     * refused.
     */
    @Override
    public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        } catch (CloneNotSupportedException ex)
        {
        }
        return o;
    }

    /**
     * Static sample collections are shared by all instances. readFrom fills each one the first
     * time it finds it null and never replaces it afterwards.
     */
    static ArrayList<PropsItem> cache_vPropsItemList;

    static Map<Integer, ArrayList<SpecPropItem>> cache_mSpecPropsItemList;

    static Map<Integer, Map<String, QuickPropItem>> cache_mShowQuickPropList;

    static ArrayList<Integer> cache_vQuickPropTypeList;

    static Map<Integer, OverlayEffect> cache_mOverlayEffect;

    static Map<Integer, ArrayList<StreamerEffect>> cache_mStreamerEffect;

    /**
     * Tags here must match readFrom: 0 is the props list, 1 to 3 the strings, 4 the spec map, 5
     * the quick-prop map, 6 the type list, 7 the countdown, 8 the overlay map and 9 the streamer
     * map. Null fields are skipped, and iComboCountDown is primitive and always passed at tag 7.
     */
    public void writeTo(JceOutputStream _os)
    {
        if(null != this.vPropsItemList)
        {
            _os.a(vPropsItemList, 0);
        }
        if(null != this.sLang)
        {
            _os.c(sLang, 1);
        }
        if(null != this.sClientType)
        {
            _os.c(sClientType, 2);
        }
        if(null != this.sMd5)
        {
            _os.c(sMd5, 3);
        }
        if(null != this.mSpecPropsItemList)
        {
            _os.a(mSpecPropsItemList, 4);
        }
        if(null != this.mShowQuickPropList)
        {
            _os.a(mShowQuickPropList, 5);
        }
        if(null != this.vQuickPropTypeList)
        {
            _os.a(vQuickPropTypeList, 6);
        }
        _os.a(iComboCountDown, 7);
        if(null != this.mOverlayEffect)
        {
            _os.a(mOverlayEffect, 8);
        }
        if(null != this.mStreamerEffect)
        {
            _os.a(mStreamerEffect, 9);
        }
    }

    public void readFrom(JceInputStream _is)
    {
        // The sample list holds one default PropsItem, matching the element type of
        // vPropsItemList.
        if(null == cache_vPropsItemList)
        {
            cache_vPropsItemList = new ArrayList<PropsItem>();
            PropsItem ft = new PropsItem();
            cache_vPropsItemList.add(ft);
        }
        // The stream returns an Object, and it is cast to the field type without a check.
        this.setVPropsItemList((ArrayList<PropsItem>) _is.a((Object) cache_vPropsItemList, 0, false));
        this.setSLang(_is.a(1, false));
        this.setSClientType(_is.a(2, false));
        this.setSMd5(_is.a(3, false));
        // Sample shape is key 0 mapped to a list holding one default SpecPropItem, so there is one
        // entry at each nesting level.
        if(null == cache_mSpecPropsItemList)
        {
            cache_mSpecPropsItemList = new HashMap<Integer, ArrayList<SpecPropItem>>();
            Integer ft = 0;
            ArrayList<SpecPropItem> fv =
                    null;
            fv = new ArrayList<SpecPropItem>();
            SpecPropItem ft2 = new SpecPropItem();
            fv.add(ft2);

            cache_mSpecPropsItemList.put(ft, fv);
        }
        this.setMSpecPropsItemList((Map<Integer, ArrayList<SpecPropItem>>) _is.a((Object) cache_mSpecPropsItemList, 4, false));
        // Two levels of maps: key 0 maps to an inner map whose empty-string key holds one default
        // QuickPropItem.
        if(null == cache_mShowQuickPropList)
        {
            cache_mShowQuickPropList = new HashMap<Integer, Map<String, QuickPropItem>>();
            Integer ft = 0;
            Map<String, QuickPropItem> fv =
                    null;
            fv = new HashMap<String, QuickPropItem>();
            String fk2 = "";
            QuickPropItem fv2 = new QuickPropItem();

            fv.put(fk2, fv2);

            cache_mShowQuickPropList.put(ft, fv);
        }
        this.setMShowQuickPropList((Map<Integer, Map<String, QuickPropItem>>) _is.a((Object) cache_mShowQuickPropList, 5, false));
        // A single Integer 0 matches the element type of the quick-prop type list.
        if(null == cache_vQuickPropTypeList)
        {
            cache_vQuickPropTypeList = new ArrayList<Integer>();
            Integer ft = 0;
            cache_vQuickPropTypeList.add(ft);
        }
        this.setVQuickPropTypeList((ArrayList<Integer>) _is.a((Object) cache_vQuickPropTypeList, 6, false));
        // The current countdown is passed together with tag 7; on a fresh instance that value is
        // 0.
        this.setIComboCountDown(_is.a(this.iComboCountDown, 7, false));
        // Sample is key 0 mapped to one default OverlayEffect.
        if(null == cache_mOverlayEffect)
        {
            cache_mOverlayEffect = new HashMap<Integer, OverlayEffect>();
            Integer ft = 0;
            OverlayEffect fv = new OverlayEffect();
            cache_mOverlayEffect.put(ft, fv);
        }
        this.setMOverlayEffect((Map<Integer, OverlayEffect>) _is.a((Object) cache_mOverlayEffect, 8, false));
        // Sample is key 0 mapped to a list with one default StreamerEffect, the same shape as the
        // spec-props sample.
        if(null == cache_mStreamerEffect)
        {
            cache_mStreamerEffect = new HashMap<Integer, ArrayList<StreamerEffect>>();
            Integer ft = 0;
            ArrayList<StreamerEffect> fv =
                    null;
            fv = new ArrayList<StreamerEffect>();
            StreamerEffect ft2 = new StreamerEffect();
            fv.add(ft2);

            cache_mStreamerEffect.put(ft, fv);
        }
        this.setMStreamerEffect((Map<Integer, ArrayList<StreamerEffect>>) _is.a((Object) cache_mStreamerEffect, 9, false));
    }

    /**
     * Passes all ten fields in tag order, each with its field name, to a displayer built on the
     * caller's builder and _level.
     */
    public void display(StringBuilder _os, int _level)
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(vPropsItemList, "vPropsItemList");
        _ds.a(sLang, "sLang");
        _ds.a(sClientType, "sClientType");
        _ds.a(sMd5, "sMd5");
        _ds.a(mSpecPropsItemList, "mSpecPropsItemList");
        _ds.a(mShowQuickPropList, "mShowQuickPropList");
        _ds.a(vQuickPropTypeList, "vQuickPropTypeList");
        _ds.a(iComboCountDown, "iComboCountDown");
        _ds.a(mOverlayEffect, "mOverlayEffect");
        _ds.a(mStreamerEffect, "mStreamerEffect");
    }

    public String className()
    {
        return "Nimo.GetPropsListRsp";
    }


    public ArrayList<PropsItem> vPropsItemList = null;

    public String sLang = "";

    public String sClientType = "";

    public String sMd5 = "";

    public Map<Integer, ArrayList<SpecPropItem>> mSpecPropsItemList = null;

    public Map<Integer, Map<String, QuickPropItem>> mShowQuickPropList = null;

    public ArrayList<Integer> vQuickPropTypeList = null;

    public int iComboCountDown = 0;

    public Map<Integer, OverlayEffect> mOverlayEffect = null;

    public Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect = null;


    /**
     * Unlike className, this returns the bare class name with no prefix.
     */
    public String fullClassName()
    {
        return "GetPropsListRsp";
    }

    /**
     * Serializes through writeTo into a new stream and writes the resulting bytes to the parcel as
     * one byte array. flags is not used.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        dest.writeByteArray(_os.b());
    }

    /**
     * Returning 0 marks the parcel content as holding no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    /**
     * Rebuilds a response from the single byte array that writeToParcel wrote, so both sides must
     * keep to that one-array layout.
     */
    public static final Creator<GetPropsListRsp> CREATOR = new Creator<GetPropsListRsp>()
    {

        @Override
        public GetPropsListRsp createFromParcel(Parcel source)
        {
            // createByteArray reads back the array that writeByteArray wrote in writeToParcel.
            byte[] content = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.a(content);
            // The fresh instance starts from its defaults, then readFrom sets each of its ten
            // fields from the stream.
            GetPropsListRsp rsp = new GetPropsListRsp();
            rsp.readFrom(is);
            return rsp;
        }

        @Override
        public GetPropsListRsp[] newArray(int size)
        {
            return new GetPropsListRsp[size];
        }
    };

    /**
     * Stores the arguments as given without copying the collections, so the caller's lists and
     * maps are shared with this response.
     */
    public GetPropsListRsp(ArrayList<PropsItem> vPropsItemList, String sLang, String sClientType, String sMd5, Map<Integer, ArrayList<SpecPropItem>> mSpecPropsItemList, Map<Integer, Map<String, QuickPropItem>> mShowQuickPropList, ArrayList<Integer> vQuickPropTypeList, int iComboCountDown, Map<Integer, OverlayEffect> mOverlayEffect, Map<Integer, ArrayList<StreamerEffect>> mStreamerEffect)
    {
        setVPropsItemList(vPropsItemList);
        setSLang(sLang);
        setSClientType(sClientType);
        setSMd5(sMd5);
        setMSpecPropsItemList(mSpecPropsItemList);
        setMShowQuickPropList(mShowQuickPropList);
        setVQuickPropTypeList(vQuickPropTypeList);
        setIComboCountDown(iComboCountDown);
        setMOverlayEffect(mOverlayEffect);
        setMStreamerEffect(mStreamerEffect);
    }


}
