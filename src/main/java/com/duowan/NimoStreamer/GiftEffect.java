/*
 * Groups seven lists of gift effect entries and carries them through the JCE streams; each list is
 * nullable and null by default. writeTo passes each non-null list to a JceOutputStream under a
 * number from 0 to 6. readFrom passes a static one-element sample list for each field, with the
 * same number, to a JceInputStream and stores the cast result. Each sample list is built on the
 * first read and reused by every later read on any instance. equals and hashCode both visit the
 * seven lists in declaration order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.calnorel.wup.nimobase.ChatBannerEffect;
import com.calnorel.wup.nimobase.ChatMsgEffect;
import com.calnorel.wup.nimobase.MainAnimEffect;
import com.calnorel.wup.nimobase.WorldBannerEffect;

/**
 * 礼物各种特效信息
 * 礼物特效
 */
public class GiftEffect extends JceStruct implements Cloneable {

    /**
     * These seven caches are static, so every GiftEffect shares them. Each stays null until the
     * first readFrom call, which gives it exactly one newly constructed element and keeps it from
     * then on.
     */
    static ArrayList<ChatMsgEffect> cache_vChatMsgEffect;
    static ArrayList<BigAnimEffect> cache_vBigAnimEffect;
    static ArrayList<MainAnimEffect> cache_vMainAnimEffect;
    static ArrayList<ChatBannerEffect> cache_vChatBannerEffect;
    static ArrayList<BulletMsgEffect> cache_vBulletMsgEffect;
    static ArrayList<WorldBannerEffect> cache_vWorldBannerEffect;
    static ArrayList<StickerEffect> cache_vStickerEffect;
    
    /**
     * Null by default rather than an empty list; writeTo passes nothing for a null list, and
     * equals and hashCode hand the null on to JceUtil.a.
     */
    public ArrayList<ChatMsgEffect> vChatMsgEffect = null;
    
    public ArrayList<BigAnimEffect> vBigAnimEffect = null;
    
    public ArrayList<MainAnimEffect> vMainAnimEffect = null;
    
    public ArrayList<ChatBannerEffect> vChatBannerEffect = null;
    
    public ArrayList<BulletMsgEffect> vBulletMsgEffect = null;
    
    public ArrayList<WorldBannerEffect> vWorldBannerEffect = null;
    
    public ArrayList<StickerEffect> vStickerEffect = null;

    /**
     * Calls each setter with the field's own null initializer, so all seven lists are still null
     * after construction.
     */
    public GiftEffect() {
        setVChatMsgEffect(this.vChatMsgEffect);
        setVBigAnimEffect(this.vBigAnimEffect);
        setVMainAnimEffect(this.vMainAnimEffect);
        setVChatBannerEffect(this.vChatBannerEffect);
        setVBulletMsgEffect(this.vBulletMsgEffect);
        setVWorldBannerEffect(this.vWorldBannerEffect);
        setVStickerEffect(this.vStickerEffect);
    }

    /**
     * Stores the seven lists through the setters in parameter order. Only the references are
     * assigned, so later changes the caller makes to a passed list are visible through this
     * object.
     */
    public GiftEffect(ArrayList<ChatMsgEffect> vChatMsgEffect, ArrayList<BigAnimEffect> vBigAnimEffect, ArrayList<MainAnimEffect> vMainAnimEffect, ArrayList<ChatBannerEffect> vChatBannerEffect, ArrayList<BulletMsgEffect> vBulletMsgEffect, ArrayList<WorldBannerEffect> vWorldBannerEffect, ArrayList<StickerEffect> vStickerEffect) {
        setVChatMsgEffect(vChatMsgEffect);
        setVBigAnimEffect(vBigAnimEffect);
        setVMainAnimEffect(vMainAnimEffect);
        setVChatBannerEffect(vChatBannerEffect);
        setVBulletMsgEffect(vBulletMsgEffect);
        setVWorldBannerEffect(vWorldBannerEffect);
        setVStickerEffect(vStickerEffect);
    }

    /**
     * Returns the stored reference itself, so changing the returned list changes this object; the
     * other getters work the same way.
     */
    public ArrayList<ChatMsgEffect> getVChatMsgEffect() {
        return this.vChatMsgEffect;
    }

    public void setVChatMsgEffect(ArrayList<ChatMsgEffect> vChatMsgEffect) {
        this.vChatMsgEffect = vChatMsgEffect;
    }

    public ArrayList<BigAnimEffect> getVBigAnimEffect() {
        return this.vBigAnimEffect;
    }

    public void setVBigAnimEffect(ArrayList<BigAnimEffect> vBigAnimEffect) {
        this.vBigAnimEffect = vBigAnimEffect;
    }

    public ArrayList<MainAnimEffect> getVMainAnimEffect() {
        return this.vMainAnimEffect;
    }

    public void setVMainAnimEffect(ArrayList<MainAnimEffect> vMainAnimEffect) {
        this.vMainAnimEffect = vMainAnimEffect;
    }

    public ArrayList<ChatBannerEffect> getVChatBannerEffect() {
        return this.vChatBannerEffect;
    }

    public void setVChatBannerEffect(ArrayList<ChatBannerEffect> vChatBannerEffect) {
        this.vChatBannerEffect = vChatBannerEffect;
    }

    public ArrayList<BulletMsgEffect> getVBulletMsgEffect() {
        return this.vBulletMsgEffect;
    }

    public void setVBulletMsgEffect(ArrayList<BulletMsgEffect> vBulletMsgEffect) {
        this.vBulletMsgEffect = vBulletMsgEffect;
    }

    public ArrayList<WorldBannerEffect> getVWorldBannerEffect() {
        return this.vWorldBannerEffect;
    }

    public void setVWorldBannerEffect(ArrayList<WorldBannerEffect> vWorldBannerEffect) {
        this.vWorldBannerEffect = vWorldBannerEffect;
    }

    public ArrayList<StickerEffect> getVStickerEffect() {
        return this.vStickerEffect;
    }

    public void setVStickerEffect(ArrayList<StickerEffect> vStickerEffect) {
        this.vStickerEffect = vStickerEffect;
    }

    /**
     * The class is not final, so the getClass check means a subclass instance never equals a plain
     * GiftEffect, even when the lists match. Then all seven field pairs must return true from
     * JceUtil.a.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GiftEffect t = (GiftEffect) o;
        return (JceUtil.a(vChatMsgEffect, t.vChatMsgEffect) && JceUtil.a(vBigAnimEffect, t.vBigAnimEffect) && JceUtil.a(vMainAnimEffect, t.vMainAnimEffect) && JceUtil.a(vChatBannerEffect, t.vChatBannerEffect) && JceUtil.a(vBulletMsgEffect, t.vBulletMsgEffect) && JceUtil.a(vWorldBannerEffect, t.vWorldBannerEffect) && JceUtil.a(vStickerEffect, t.vStickerEffect));
    }

    /**
     * Builds an int array of the seven JceUtil.a results in declaration order and hashes it with
     * Arrays.hashCode, so position matters. If all seven results were 0, the hash would be 31^7 =
     * 27512614111 wrapped to int, giving 1742810335.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(vChatMsgEffect), JceUtil.a(vBigAnimEffect), JceUtil.a(vMainAnimEffect), JceUtil.a(vChatBannerEffect), JceUtil.a(vBulletMsgEffect), JceUtil.a(vWorldBannerEffect), JceUtil.a(vStickerEffect)});
    }

    /**
     * Delegates to super.clone and returns null if that throws CloneNotSupportedException; this
     * method copies none of the seven lists itself.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Numbers 0 to 6 follow declaration order and must match readFrom; a null list is not passed
     * at all.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != vChatMsgEffect) {
            _os.a(vChatMsgEffect, 0);
        }
        if (null != vBigAnimEffect) {
            _os.a(vBigAnimEffect, 1);
        }
        if (null != vMainAnimEffect) {
            _os.a(vMainAnimEffect, 2);
        }
        if (null != vChatBannerEffect) {
            _os.a(vChatBannerEffect, 3);
        }
        if (null != vBulletMsgEffect) {
            _os.a(vBulletMsgEffect, 4);
        }
        if (null != vWorldBannerEffect) {
            _os.a(vWorldBannerEffect, 5);
        }
        if (null != vStickerEffect) {
            _os.a(vStickerEffect, 6);
        }
    }

    /**
     * For each field from 0 to 6, the matching static cache is built on first use, then passed
     * with the field's number and false. The returned Object is cast back to the list type and
     * stored through the setter.
     */
    public void readFrom(JceInputStream _is) {
        // Because of this null check, each sample list is created once for the class, and every
        // later read from any instance reuses the same list object.
        if (null == cache_vChatMsgEffect) {
            cache_vChatMsgEffect = new ArrayList<ChatMsgEffect>();
            ChatMsgEffect _t0 = new ChatMsgEffect();
            cache_vChatMsgEffect.add(_t0);
        }
        setVChatMsgEffect((ArrayList<ChatMsgEffect>) _is.a((Object) cache_vChatMsgEffect, 0, false));
        if (null == cache_vBigAnimEffect) {
            cache_vBigAnimEffect = new ArrayList<BigAnimEffect>();
            BigAnimEffect _t1 = new BigAnimEffect();
            cache_vBigAnimEffect.add(_t1);
        }
        setVBigAnimEffect((ArrayList<BigAnimEffect>) _is.a((Object) cache_vBigAnimEffect, 1, false));
        if (null == cache_vMainAnimEffect) {
            cache_vMainAnimEffect = new ArrayList<MainAnimEffect>();
            MainAnimEffect _t2 = new MainAnimEffect();
            cache_vMainAnimEffect.add(_t2);
        }
        setVMainAnimEffect((ArrayList<MainAnimEffect>) _is.a((Object) cache_vMainAnimEffect, 2, false));
        if (null == cache_vChatBannerEffect) {
            cache_vChatBannerEffect = new ArrayList<ChatBannerEffect>();
            ChatBannerEffect _t3 = new ChatBannerEffect();
            cache_vChatBannerEffect.add(_t3);
        }
        setVChatBannerEffect((ArrayList<ChatBannerEffect>) _is.a((Object) cache_vChatBannerEffect, 3, false));
        if (null == cache_vBulletMsgEffect) {
            cache_vBulletMsgEffect = new ArrayList<BulletMsgEffect>();
            BulletMsgEffect _t4 = new BulletMsgEffect();
            cache_vBulletMsgEffect.add(_t4);
        }
        setVBulletMsgEffect((ArrayList<BulletMsgEffect>) _is.a((Object) cache_vBulletMsgEffect, 4, false));
        if (null == cache_vWorldBannerEffect) {
            cache_vWorldBannerEffect = new ArrayList<WorldBannerEffect>();
            WorldBannerEffect _t5 = new WorldBannerEffect();
            cache_vWorldBannerEffect.add(_t5);
        }
        setVWorldBannerEffect((ArrayList<WorldBannerEffect>) _is.a((Object) cache_vWorldBannerEffect, 5, false));
        if (null == cache_vStickerEffect) {
            cache_vStickerEffect = new ArrayList<StickerEffect>();
            StickerEffect _t6 = new StickerEffect();
            cache_vStickerEffect.add(_t6);
        }
        setVStickerEffect((ArrayList<StickerEffect>) _is.a((Object) cache_vStickerEffect, 6, false));
    }

    /**
     * Hands each list, null or not, labelled with its field name in declaration order, to a
     * JceDisplayer built on the given builder and level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(vChatMsgEffect, "vChatMsgEffect");
        _ds.a(vBigAnimEffect, "vBigAnimEffect");
        _ds.a(vMainAnimEffect, "vMainAnimEffect");
        _ds.a(vChatBannerEffect, "vChatBannerEffect");
        _ds.a(vBulletMsgEffect, "vBulletMsgEffect");
        _ds.a(vWorldBannerEffect, "vWorldBannerEffect");
        _ds.a(vStickerEffect, "vStickerEffect");
    }

    /**
     * Fixed literal, not derived from the Java package or class name, and fullClassName below
     * works the same way.
     */
    public String className() {
        return "Nimo.GiftEffect";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GiftEffect";
    }
}
