/*
 * Holds up to ten optional lists of gift effect records and encodes them in the JCE tagged binary
 * format, with each list under a fixed tag from 0 to 9. readFrom and writeTo are the two halves of
 * that format, so each list must keep the same tag in both. The Parcelable methods reuse them by
 * carrying the encoded bytes through a Parcel as one byte array. Static cache lists, shared by all
 * instances, give the decoder a sample element for each list type and are built on the first read.
 * Any list may be null, which means it is absent from the encoding.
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
import com.duowan.NimoStreamer.BulletMsgEffect;
import com.duowan.NimoStreamer.StickerEffect;

public class GiftEffect extends JceStruct implements Cloneable, Parcelable {
   /**
    * The caches are built lazily in readFrom and reused by every later read on any instance. They
    * are never written, compared or displayed, and tags 1 and 7 and tags 5 and 8 each keep a
    * separate cache even though they share an element type.
    */
   static ArrayList<ChatMsgEffect> cache_vChatMsgEffect;
   static ArrayList<BigAnimEffect> cache_vBigAnimEffect;
   static ArrayList<MainAnimEffect> cache_vMainAnimEffect;
   static ArrayList<ChatBannerEffect> cache_vChatBannerEffect;
   static ArrayList<BulletMsgEffect> cache_vBulletMsgEffect;
   static ArrayList<WorldBannerEffect> cache_vWorldBannerEffect;
   static ArrayList<StickerEffect> cache_vStickerEffect;
   static ArrayList<BigAnimEffect> cache_vNewBigAnimEffect;
   static ArrayList<WorldBannerEffect> cache_vNewWorldBannerEffect;
   static ArrayList<ARStickerEffect> cache_vARStickerEffect;
   /**
    * Each list stays null until it is set or read. writeTo leaves null lists out, but it still
    * encodes an empty list under its tag.
    */
   public ArrayList<ChatMsgEffect> vChatMsgEffect = null;
   public ArrayList<BigAnimEffect> vBigAnimEffect = null;
   public ArrayList<MainAnimEffect> vMainAnimEffect = null;
   public ArrayList<ChatBannerEffect> vChatBannerEffect = null;
   public ArrayList<BulletMsgEffect> vBulletMsgEffect = null;
   public ArrayList<WorldBannerEffect> vWorldBannerEffect = null;
   public ArrayList<StickerEffect> vStickerEffect = null;
   public ArrayList<BigAnimEffect> vNewBigAnimEffect = null;
   public ArrayList<WorldBannerEffect> vNewWorldBannerEffect = null;
   public ArrayList<ARStickerEffect> vARStickerEffect = null;

   /**
    * Passing each null field to its own setter leaves every list null, so a new instance encodes
    * to nothing until lists are set or read.
    */
   public GiftEffect() {
      this.setVChatMsgEffect(this.vChatMsgEffect);
      this.setVBigAnimEffect(this.vBigAnimEffect);
      this.setVMainAnimEffect(this.vMainAnimEffect);
      this.setVChatBannerEffect(this.vChatBannerEffect);
      this.setVBulletMsgEffect(this.vBulletMsgEffect);
      this.setVWorldBannerEffect(this.vWorldBannerEffect);
      this.setVStickerEffect(this.vStickerEffect);
      this.setVNewBigAnimEffect(this.vNewBigAnimEffect);
      this.setVNewWorldBannerEffect(this.vNewWorldBannerEffect);
      this.setVARStickerEffect(this.vARStickerEffect);
   }

   /**
    * Stores the given lists by reference through the setters in tag order 0 to 9. Any argument may
    * be null, and that list is then skipped by writeTo.
    */
   public GiftEffect(ArrayList<ChatMsgEffect> chatMsgEffects, ArrayList<BigAnimEffect> bigAnimEffects, ArrayList<MainAnimEffect> mainAnimEffects, ArrayList<ChatBannerEffect> chatBannerEffects, ArrayList<BulletMsgEffect> bulletMsgEffects, ArrayList<WorldBannerEffect> worldBannerEffects, ArrayList<StickerEffect> stickerEffects, ArrayList<BigAnimEffect> newBigAnimEffects, ArrayList<WorldBannerEffect> newWorldBannerEffects, ArrayList<ARStickerEffect> arStickerEffects) {
      this.setVChatMsgEffect(chatMsgEffects);
      this.setVBigAnimEffect(bigAnimEffects);
      this.setVMainAnimEffect(mainAnimEffects);
      this.setVChatBannerEffect(chatBannerEffects);
      this.setVBulletMsgEffect(bulletMsgEffects);
      this.setVWorldBannerEffect(worldBannerEffects);
      this.setVStickerEffect(stickerEffects);
      this.setVNewBigAnimEffect(newBigAnimEffects);
      this.setVNewWorldBannerEffect(newWorldBannerEffects);
      this.setVARStickerEffect(arStickerEffects);
   }

   /**
    * Gives the JCE-side struct name, which differs from the Java name returned by fullClassName.
    */
   public String className() {
      return "Nimo.GiftEffect";
   }

   /**
    * Delegates to the superclass clone. If cloning is refused, the CloneNotSupportedException is
    * swallowed and null is returned, so callers must check for null.
    */
   public Object clone() {
      Object result = null;

      try {
         Object copy = super.clone();
         return copy;
      } catch (CloneNotSupportedException e) {
         return result;
      }
   }

   /**
    * Appends each list with its field name to the builder in tag order, indented by the given
    * level, for debug output.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vChatMsgEffect, "vChatMsgEffect");
      displayer.display(this.vBigAnimEffect, "vBigAnimEffect");
      displayer.display(this.vMainAnimEffect, "vMainAnimEffect");
      displayer.display(this.vChatBannerEffect, "vChatBannerEffect");
      displayer.display(this.vBulletMsgEffect, "vBulletMsgEffect");
      displayer.display(this.vWorldBannerEffect, "vWorldBannerEffect");
      displayer.display(this.vStickerEffect, "vStickerEffect");
      displayer.display(this.vNewBigAnimEffect, "vNewBigAnimEffect");
      displayer.display(this.vNewWorldBannerEffect, "vNewWorldBannerEffect");
      displayer.display(this.vARStickerEffect, "vARStickerEffect");
   }

   /**
    * Two instances are equal only when they have the same runtime class and all ten lists match
    * under JceUtil.equals. The class check means a subclass instance never equals a plain
    * GiftEffect, even with identical lists.
    */
   public boolean equals(Object o) {
      boolean equal = true;
      if(this != o) {
         if(o != null && this.getClass() == o.getClass()) {
            GiftEffect other = (GiftEffect)o;
            if(!JceUtil.equals(this.vChatMsgEffect, other.vChatMsgEffect) || !JceUtil.equals(this.vBigAnimEffect, other.vBigAnimEffect) || !JceUtil.equals(this.vMainAnimEffect, other.vMainAnimEffect) || !JceUtil.equals(this.vChatBannerEffect, other.vChatBannerEffect) || !JceUtil.equals(this.vBulletMsgEffect, other.vBulletMsgEffect) || !JceUtil.equals(this.vWorldBannerEffect, other.vWorldBannerEffect) || !JceUtil.equals(this.vStickerEffect, other.vStickerEffect) || !JceUtil.equals(this.vNewBigAnimEffect, other.vNewBigAnimEffect) || !JceUtil.equals(this.vNewWorldBannerEffect, other.vNewWorldBannerEffect) || !JceUtil.equals(this.vARStickerEffect, other.vARStickerEffect)) {
               equal = false;
            }

            return equal;
         } else {
            equal = false;
            return equal;
         }
      } else {
         equal = true;
         return equal;
      }
   }

   public String fullClassName() {
      return "com.calnorel.wup.nimobase.GiftEffect";
   }

   public ArrayList<ARStickerEffect> getVARStickerEffect() {
      return this.vARStickerEffect;
   }

   public ArrayList<BigAnimEffect> getVBigAnimEffect() {
      return this.vBigAnimEffect;
   }

   public ArrayList<BulletMsgEffect> getVBulletMsgEffect() {
      return this.vBulletMsgEffect;
   }

   public ArrayList<ChatBannerEffect> getVChatBannerEffect() {
      return this.vChatBannerEffect;
   }

   public ArrayList<ChatMsgEffect> getVChatMsgEffect() {
      return this.vChatMsgEffect;
   }

   public ArrayList<MainAnimEffect> getVMainAnimEffect() {
      return this.vMainAnimEffect;
   }

   public ArrayList<BigAnimEffect> getVNewBigAnimEffect() {
      return this.vNewBigAnimEffect;
   }

   public ArrayList<WorldBannerEffect> getVNewWorldBannerEffect() {
      return this.vNewWorldBannerEffect;
   }

   public ArrayList<StickerEffect> getVStickerEffect() {
      return this.vStickerEffect;
   }

   public ArrayList<WorldBannerEffect> getVWorldBannerEffect() {
      return this.vWorldBannerEffect;
   }

   /**
    * Hashes each list with JceUtil.hashCode and folds the ten results with Arrays.hashCode.
    * Because the fold depends on position, reordering this array changes every hash value.
    */
   public int hashCode() {
      int[] hashes = new int[]{JceUtil.hashCode(this.vChatMsgEffect), JceUtil.hashCode(this.vBigAnimEffect), JceUtil.hashCode(this.vMainAnimEffect), JceUtil.hashCode(this.vChatBannerEffect), JceUtil.hashCode(this.vBulletMsgEffect), JceUtil.hashCode(this.vWorldBannerEffect), JceUtil.hashCode(this.vStickerEffect), JceUtil.hashCode(this.vNewBigAnimEffect), JceUtil.hashCode(this.vNewWorldBannerEffect), JceUtil.hashCode(this.vARStickerEffect)};
      return Arrays.hashCode(hashes);
   }

   // Each cache list holds one prototype element that tells the stream which element type to read.
   public void readFrom(JceInputStream stream) {
      // For each tag, the cache is created on first use. Then stream.read decodes that tag, with
      // the false flag marking the field as optional, and the decoded list replaces the current
      // field through its setter.
      if(cache_vChatMsgEffect == null) {
         cache_vChatMsgEffect = new ArrayList();
         ChatMsgEffect chatMsgEffect = new ChatMsgEffect();
         cache_vChatMsgEffect.add(chatMsgEffect);
      }

      this.setVChatMsgEffect((ArrayList)stream.read(cache_vChatMsgEffect, 0, false));
      if(cache_vBigAnimEffect == null) {
         cache_vBigAnimEffect = new ArrayList();
         BigAnimEffect bigAnimEffect = new BigAnimEffect();
         cache_vBigAnimEffect.add(bigAnimEffect);
      }

      this.setVBigAnimEffect((ArrayList)stream.read(cache_vBigAnimEffect, 1, false));
      if(cache_vMainAnimEffect == null) {
         cache_vMainAnimEffect = new ArrayList();
         MainAnimEffect mainAnimEffect = new MainAnimEffect();
         cache_vMainAnimEffect.add(mainAnimEffect);
      }

      this.setVMainAnimEffect((ArrayList)stream.read(cache_vMainAnimEffect, 2, false));
      if(cache_vChatBannerEffect == null) {
         cache_vChatBannerEffect = new ArrayList();
         ChatBannerEffect chatBannerEffect = new ChatBannerEffect();
         cache_vChatBannerEffect.add(chatBannerEffect);
      }

      this.setVChatBannerEffect((ArrayList)stream.read(cache_vChatBannerEffect, 3, false));
      if(cache_vBulletMsgEffect == null) {
         cache_vBulletMsgEffect = new ArrayList();
         BulletMsgEffect bulletMsgEffect = new BulletMsgEffect();
         cache_vBulletMsgEffect.add(bulletMsgEffect);
      }

      this.setVBulletMsgEffect((ArrayList)stream.read(cache_vBulletMsgEffect, 4, false));
      if(cache_vWorldBannerEffect == null) {
         cache_vWorldBannerEffect = new ArrayList();
         WorldBannerEffect worldBannerEffect = new WorldBannerEffect();
         cache_vWorldBannerEffect.add(worldBannerEffect);
      }

      this.setVWorldBannerEffect((ArrayList)stream.read(cache_vWorldBannerEffect, 5, false));
      if(cache_vStickerEffect == null) {
         cache_vStickerEffect = new ArrayList();
         StickerEffect stickerEffect = new StickerEffect();
         cache_vStickerEffect.add(stickerEffect);
      }

      this.setVStickerEffect((ArrayList)stream.read(cache_vStickerEffect, 6, false));
      // Tags 7 and 8 decode the same element types as tags 1 and 5, but into their own lists and
      // fields.
      if(cache_vNewBigAnimEffect == null) {
         cache_vNewBigAnimEffect = new ArrayList();
         BigAnimEffect newBigAnimEffect = new BigAnimEffect();
         cache_vNewBigAnimEffect.add(newBigAnimEffect);
      }

      this.setVNewBigAnimEffect((ArrayList)stream.read(cache_vNewBigAnimEffect, 7, false));
      if(cache_vNewWorldBannerEffect == null) {
         cache_vNewWorldBannerEffect = new ArrayList();
         WorldBannerEffect newWorldBannerEffect = new WorldBannerEffect();
         cache_vNewWorldBannerEffect.add(newWorldBannerEffect);
      }

      this.setVNewWorldBannerEffect((ArrayList)stream.read(cache_vNewWorldBannerEffect, 8, false));
      if(cache_vARStickerEffect == null) {
         cache_vARStickerEffect = new ArrayList();
         ARStickerEffect arStickerEffect = new ARStickerEffect();
         cache_vARStickerEffect.add(arStickerEffect);
      }

      this.setVARStickerEffect((ArrayList)stream.read(cache_vARStickerEffect, 9, false));
   }

   public void setVARStickerEffect(ArrayList<ARStickerEffect> vARStickerEffect) {
      this.vARStickerEffect = vARStickerEffect;
   }

   public void setVBigAnimEffect(ArrayList<BigAnimEffect> vBigAnimEffect) {
      this.vBigAnimEffect = vBigAnimEffect;
   }

   public void setVBulletMsgEffect(ArrayList<BulletMsgEffect> vBulletMsgEffect) {
      this.vBulletMsgEffect = vBulletMsgEffect;
   }

   public void setVChatBannerEffect(ArrayList<ChatBannerEffect> vChatBannerEffect) {
      this.vChatBannerEffect = vChatBannerEffect;
   }

   public void setVChatMsgEffect(ArrayList<ChatMsgEffect> vChatMsgEffect) {
      this.vChatMsgEffect = vChatMsgEffect;
   }

   public void setVMainAnimEffect(ArrayList<MainAnimEffect> vMainAnimEffect) {
      this.vMainAnimEffect = vMainAnimEffect;
   }

   public void setVNewBigAnimEffect(ArrayList<BigAnimEffect> vNewBigAnimEffect) {
      this.vNewBigAnimEffect = vNewBigAnimEffect;
   }

   public void setVNewWorldBannerEffect(ArrayList<WorldBannerEffect> vNewWorldBannerEffect) {
      this.vNewWorldBannerEffect = vNewWorldBannerEffect;
   }

   public void setVStickerEffect(ArrayList<StickerEffect> vStickerEffect) {
      this.vStickerEffect = vStickerEffect;
   }

   public void setVWorldBannerEffect(ArrayList<WorldBannerEffect> vWorldBannerEffect) {
      this.vWorldBannerEffect = vWorldBannerEffect;
   }

   /**
    * Writes only non-null lists, each under the tag that readFrom decodes. For example, if only
    * vStickerEffect is set, the output holds tag 6 alone, and a GiftEffect read back from it finds
    * no other tag present.
    */
   public void writeTo(JceOutputStream stream) {
      if(this.vChatMsgEffect != null) {
         stream.write(this.vChatMsgEffect, 0);
      }

      if(this.vBigAnimEffect != null) {
         stream.write(this.vBigAnimEffect, 1);
      }

      if(this.vMainAnimEffect != null) {
         stream.write(this.vMainAnimEffect, 2);
      }

      if(this.vChatBannerEffect != null) {
         stream.write(this.vChatBannerEffect, 3);
      }

      if(this.vBulletMsgEffect != null) {
         stream.write(this.vBulletMsgEffect, 4);
      }

      if(this.vWorldBannerEffect != null) {
         stream.write(this.vWorldBannerEffect, 5);
      }

      if(this.vStickerEffect != null) {
         stream.write(this.vStickerEffect, 6);
      }

      if(this.vNewBigAnimEffect != null) {
         stream.write(this.vNewBigAnimEffect, 7);
      }

      if(this.vNewWorldBannerEffect != null) {
         stream.write(this.vNewWorldBannerEffect, 8);
      }

      if(this.vARStickerEffect != null) {
         stream.write(this.vARStickerEffect, 9);
      }

   }

   /**
    * Rebuilds an instance from the byte array stored by writeToParcel. The bytes are wrapped in a
    * fresh JceInputStream and decoded through readFrom into a new default instance, so its lists
    * start null.
    */
   public static final Creator<GiftEffect> CREATOR = new Creator<GiftEffect>() {
      public GiftEffect createFromParcel(Parcel parcel) {
         byte[] bytes = parcel.createByteArray();
         JceInputStream stream = new JceInputStream();
         stream.warp(bytes);
         GiftEffect effect = new GiftEffect();
         effect.readFrom(stream);
         return effect;
      }

      public GiftEffect[] newArray(int size) {
         return new GiftEffect[size];
      }
   };

   /**
    * Returns 0 because the parcel carries only a byte array and no file descriptors.
    */
   public int describeContents() {
      return 0;
   }

   /**
    * Encodes the whole struct with writeTo and stores it as a single byte array, the form CREATOR
    * reads back. The flags are ignored.
    */
   public void writeToParcel(Parcel parcel, int flags) {
      JceOutputStream stream = new JceOutputStream();
      this.writeTo(stream);
      parcel.writeByteArray(stream.toByteArray());
   }
}
