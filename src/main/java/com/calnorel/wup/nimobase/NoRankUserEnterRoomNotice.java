/*
 * Carries one notice about a user entering a room: ids, nickname and avatar, several
 * platform-specific effect URLs, level, cost and visitor values, two string maps, a decoration
 * list and a nested EnterEffect. writeTo and readFrom map each field to a fixed JCE tag from 0 to
 * 23, with tag 12 unused, and the two must stay paired tag for tag. readFrom decodes the
 * collection and struct fields through static sample objects that are built on first use and
 * shared by every instance. The Parcelable members reuse the same JCE encoding and pass it through
 * the Parcel as one byte array.
 */
package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.userinfocard.EnterEffect;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

// 非排行榜用户进房公告
public class NoRankUserEnterRoomNotice
   extends JceStruct
   implements Cloneable, Parcelable
{

   /**
    * String fields start as empty strings, while the maps, the list and tScreenEffect start as
    * null, so a default instance writes no tags 11, 13, 20 or 23 until those are set.
    */
   public NoRankUserEnterRoomNotice()
   {
      this.lRoomId = 0L;
      this.lUserId = 0L;
      this.sNick = "";
      this.sAvatarUrl = "";
      this.sVerticalUrlWeb = "";
      this.sVerticalUrlApp = "";
      this.sAdrMP4Url = "";
      this.sIosMP4Url = "";
      this.sWebMP4Url = "";
      this.iEffectShowTime = 0;
      this.iEffectType = 0;
      this.mText = null;
      this.vDecorationUrl = null;
      this.iLevelType = 0;
      this.sTraceSource = "";
      this.bIsShowContent = 0;
      this.iUserLevel = 0;
      this.sGamePlayUrl = "";
      this.iNobleLevel = 0;
      this.mData = null;
      this.iCost = 0;
      this.iVisitorNo = 0;
      this.tScreenEffect = null;
      // The setters only assign, so these calls leave the defaults set above in place.
      setLRoomId(this.lRoomId);
      setLUserId(this.lUserId);
      setSNick(this.sNick);
      setSAvatarUrl(this.sAvatarUrl);
      setSVerticalUrlWeb(this.sVerticalUrlWeb);
      setSVerticalUrlApp(this.sVerticalUrlApp);
      setSAdrMP4Url(this.sAdrMP4Url);
      setSIosMP4Url(this.sIosMP4Url);
      setSWebMP4Url(this.sWebMP4Url);
      setIEffectShowTime(this.iEffectShowTime);
      setIEffectType(this.iEffectType);
      setMText(this.mText);
      setVDecorationUrl(this.vDecorationUrl);
      setILevelType(this.iLevelType);
      setSTraceSource(this.sTraceSource);
      setBIsShowContent(this.bIsShowContent);
      setIUserLevel(this.iUserLevel);
      setSGamePlayUrl(this.sGamePlayUrl);
      setINobleLevel(this.iNobleLevel);
      setMData(this.mData);
      setICost(this.iCost);
      setIVisitorNo(this.iVisitorNo);
      setTScreenEffect(this.tScreenEffect);
   }

   /**
    * Takes every field in tag order and stores each argument by reference, with no copy or null
    * check, so a null string here makes writeTo leave out that string's tag.
    */
   public NoRankUserEnterRoomNotice(long lRoomId_, long lUserId_, String sNick_, String sAvatarUrl_, String sVerticalUrlWeb_, String sVerticalUrlApp_, String sAdrMP4Url_, String sIosMP4Url_, String sWebMP4Url_, int iEffectShowTime_, int iEffectType_, Map<String, ArrayList<String> > mText_, ArrayList<String> vDecorationUrl_, int iLevelType_, String sTraceSource_, int bIsShowContent_, int iUserLevel_, String sGamePlayUrl_, int iNobleLevel_, Map<String, String> mData_, int iCost_, int iVisitorNo_, EnterEffect tScreenEffect_)
   {
      this.lRoomId = 0L;
      this.lUserId = 0L;
      this.sNick = "";
      this.sAvatarUrl = "";
      this.sVerticalUrlWeb = "";
      this.sVerticalUrlApp = "";
      this.sAdrMP4Url = "";
      this.sIosMP4Url = "";
      this.sWebMP4Url = "";
      this.iEffectShowTime = 0;
      this.iEffectType = 0;
      this.mText = null;
      this.vDecorationUrl = null;
      this.iLevelType = 0;
      this.sTraceSource = "";
      this.bIsShowContent = 0;
      this.iUserLevel = 0;
      this.sGamePlayUrl = "";
      this.iNobleLevel = 0;
      this.mData = null;
      this.iCost = 0;
      this.iVisitorNo = 0;
      this.tScreenEffect = null;
      setLRoomId(lRoomId_);
      setLUserId(lUserId_);
      setSNick(sNick_);
      setSAvatarUrl(sAvatarUrl_);
      setSVerticalUrlWeb(sVerticalUrlWeb_);
      setSVerticalUrlApp(sVerticalUrlApp_);
      setSAdrMP4Url(sAdrMP4Url_);
      setSIosMP4Url(sIosMP4Url_);
      setSWebMP4Url(sWebMP4Url_);
      setIEffectShowTime(iEffectShowTime_);
      setIEffectType(iEffectType_);
      setMText(mText_);
      setVDecorationUrl(vDecorationUrl_);
      setILevelType(iLevelType_);
      setSTraceSource(sTraceSource_);
      setBIsShowContent(bIsShowContent_);
      setIUserLevel(iUserLevel_);
      setSGamePlayUrl(sGamePlayUrl_);
      setINobleLevel(iNobleLevel_);
      setMData(mData_);
      setICost(iCost_);
      setIVisitorNo(iVisitorNo_);
      setTScreenEffect(tScreenEffect_);

   }
   /**
    * Primitive fields are always written, and each reference field is written only when it is
    * non-null, so a null field leaves its tag absent from the output.
    */
   @Override
   public void writeTo(JceOutputStream _os)
   {
      _os.write(this.lRoomId, 0);
      _os.write(this.lUserId, 1);
      if (null != this.sNick ) {
         _os.write(this.sNick, 2);
      }
      if (null != this.sAvatarUrl ) {
         _os.write(this.sAvatarUrl, 3);
      }
      if (null != this.sVerticalUrlWeb ) {
         _os.write(this.sVerticalUrlWeb, 4);
      }
      if (null != this.sVerticalUrlApp ) {
         _os.write(this.sVerticalUrlApp, 5);
      }
      if (null != this.sAdrMP4Url ) {
         _os.write(this.sAdrMP4Url, 6);
      }
      if (null != this.sIosMP4Url ) {
         _os.write(this.sIosMP4Url, 7);
      }
      if (null != this.sWebMP4Url ) {
         _os.write(this.sWebMP4Url, 8);
      }
      // iEffectShowTime and iEffectType go under tags 9 and 10 with no null check, since they are
      // ints.
      _os.write(this.iEffectShowTime, 9);
      _os.write(this.iEffectType, 10);
      if (null != this.mText ) {
         _os.write(this.mText, 11);
      }
      // Tag 12 is not used by this struct: the list goes under tag 13, and readFrom reads it from
      // 13 as well.
      if (null != this.vDecorationUrl ) {
         _os.write(this.vDecorationUrl, 13);
      }
      _os.write(this.iLevelType, 14);
      if (null != this.sTraceSource ) {
         _os.write(this.sTraceSource, 15);
      }
      _os.write(this.bIsShowContent, 16);
      _os.write(this.iUserLevel, 17);
      if (null != this.sGamePlayUrl ) {
         _os.write(this.sGamePlayUrl, 18);
      }
      _os.write(this.iNobleLevel, 19);
      // mData under tag 20 follows the same skip-if-null rule as mText.
      if (null != this.mData ) {
         _os.write(this.mData, 20);
      }
      _os.write(this.iCost, 21);
      _os.write(this.iVisitorNo, 22);
      if (null != this.tScreenEffect ) {
         _os.write(this.tScreenEffect, 23);
      }
   }
   /**
    * These are static samples for readFrom: the stream is handed these objects so it can learn the
    * key, element and struct types to decode. They are created lazily on the first readFrom and
    * then shared by all instances, so their contents describe types only.
    */
   static Map<String, ArrayList<String> > cache_mText;
   static Map<String, String> cache_mData;
   static ArrayList<String> cache_vDecorationUrl;
   static EnterEffect cache_tScreenEffect;
   /**
    * Reads every field by the same tags writeTo uses, all with the required flag false, so a byte
    * stream that lacks some tags, such as one from a writer that skipped null fields, still
    * decodes.
    */
   @Override
   public void readFrom(JceInputStream _is)
   {
      // Primitive reads pass the current field value as the first argument, and on a fresh
      // instance from createFromParcel that value is 0 for each of these.
      setLRoomId(_is.read(this.lRoomId, 0, false));
      setLUserId(_is.read(this.lUserId, 1, false));
      // String reads take only a tag and the required flag, and the field is replaced by whatever
      // readString returns, with no default taken from the current value.
      setSNick(_is.readString(2, false));
      setSAvatarUrl(_is.readString(3, false));
      setSVerticalUrlWeb(_is.readString(4, false));
      setSVerticalUrlApp(_is.readString(5, false));
      setSAdrMP4Url(_is.readString(6, false));
      setSIosMP4Url(_is.readString(7, false));
      setSWebMP4Url(_is.readString(8, false));
      setIEffectShowTime(_is.read(this.iEffectShowTime, 9, false));
      setIEffectType(_is.read(this.iEffectType, 10, false));
      // The sample map gets one entry of a String key and a list holding one String, which tells
      // the decoder that tag 11 is a map from String to a list of String.
      if(null == NoRankUserEnterRoomNotice.cache_mText) {
         NoRankUserEnterRoomNotice.cache_mText = new HashMap<String, ArrayList<String> >();
         String key = "";
         ArrayList<String> list = new ArrayList<String>();
         list.add("");
         NoRankUserEnterRoomNotice.cache_mText.put(key, list);
      }
      // The result comes back untyped and is cast unchecked to the declared map type, so the shape
      // of cache_mText decides what is built.
      setMText((Map<String, ArrayList<String> >)_is.read(cache_mText, 11, false));
      // A one-element String list gives the decoder the element type for tag 13.
      if(null == NoRankUserEnterRoomNotice.cache_vDecorationUrl) {
         NoRankUserEnterRoomNotice.cache_vDecorationUrl = new ArrayList<String>();
         NoRankUserEnterRoomNotice.cache_vDecorationUrl.add("");
      }
      setVDecorationUrl((ArrayList<String>)_is.read(cache_vDecorationUrl, 13, false));
      setILevelType(_is.read(this.iLevelType, 14, false));
      setSTraceSource(_is.readString(15, false));
      setBIsShowContent(_is.read(this.bIsShowContent, 16, false));
      setIUserLevel(_is.read(this.iUserLevel, 17, false));
      setSGamePlayUrl(_is.readString(18, false));
      setINobleLevel(_is.read(this.iNobleLevel, 19, false));
      // Same pattern for the String to String map under tag 20: the single sample entry only fixes
      // the key and value types.
      if(null == NoRankUserEnterRoomNotice.cache_mData) {
         NoRankUserEnterRoomNotice.cache_mData = new HashMap<String, String>();
         String key = "";
         String value = "";
         NoRankUserEnterRoomNotice.cache_mData.put(key, value);
      }
      setMData((Map<String, String>)_is.read(cache_mData, 20, false));
      setICost(_is.read(this.iCost, 21, false));
      setIVisitorNo(_is.read(this.iVisitorNo, 22, false));
      // A default EnterEffect serves as the sample for the nested struct under tag 23.
      if(null == NoRankUserEnterRoomNotice.cache_tScreenEffect) {
         NoRankUserEnterRoomNotice.cache_tScreenEffect = new EnterEffect();
      }
      setTScreenEffect((EnterEffect)_is.read(cache_tScreenEffect, 23, false));
   }
   @Override
   public void display(StringBuilder _os, int _level)
   {
      // Appends each field under its own name to the builder at the given indent level, in tag
      // order, and passes every field whether or not it is null.
      JceDisplayer _ds = new JceDisplayer(_os, _level);
      _ds.display(this.lRoomId, "lRoomId");
      _ds.display(this.lUserId, "lUserId");
      _ds.display(this.sNick, "sNick");
      _ds.display(this.sAvatarUrl, "sAvatarUrl");
      _ds.display(this.sVerticalUrlWeb, "sVerticalUrlWeb");
      _ds.display(this.sVerticalUrlApp, "sVerticalUrlApp");
      _ds.display(this.sAdrMP4Url, "sAdrMP4Url");
      _ds.display(this.sIosMP4Url, "sIosMP4Url");
      _ds.display(this.sWebMP4Url, "sWebMP4Url");
      _ds.display(this.iEffectShowTime, "iEffectShowTime");
      _ds.display(this.iEffectType, "iEffectType");
      _ds.display(this.mText, "mText");
      _ds.display(this.vDecorationUrl, "vDecorationUrl");
      _ds.display(this.iLevelType, "iLevelType");
      _ds.display(this.sTraceSource, "sTraceSource");
      _ds.display(this.bIsShowContent, "bIsShowContent");
      _ds.display(this.iUserLevel, "iUserLevel");
      _ds.display(this.sGamePlayUrl, "sGamePlayUrl");
      _ds.display(this.iNobleLevel, "iNobleLevel");
      _ds.display(this.mData, "mData");
      _ds.display(this.iCost, "iCost");
      _ds.display(this.iVisitorNo, "iVisitorNo");
      _ds.display(this.tScreenEffect, "tScreenEffect");
   }

   /**
    * Equal only to another object of exactly this class, not a subclass, whose 23 fields all match
    * through JceUtil.equals; the chain stops at the first mismatch.
    */
   @Override
   public boolean equals(Object obj)
   {
      if (this == obj)
      	return true;
      if (null == obj)
      	return false;
      if (getClass() != obj.getClass())
      	return false;
      NoRankUserEnterRoomNotice other = (NoRankUserEnterRoomNotice)obj;
      return
		JceUtil.equals(this.lRoomId, other.lRoomId) && 
		JceUtil.equals(this.lUserId, other.lUserId) && 
		JceUtil.equals(this.sNick, other.sNick) && 
		JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl) && 
		JceUtil.equals(this.sVerticalUrlWeb, other.sVerticalUrlWeb) && 
		JceUtil.equals(this.sVerticalUrlApp, other.sVerticalUrlApp) && 
		JceUtil.equals(this.sAdrMP4Url, other.sAdrMP4Url) && 
		JceUtil.equals(this.sIosMP4Url, other.sIosMP4Url) && 
		JceUtil.equals(this.sWebMP4Url, other.sWebMP4Url) && 
		JceUtil.equals(this.iEffectShowTime, other.iEffectShowTime) && 
		JceUtil.equals(this.iEffectType, other.iEffectType) && 
		JceUtil.equals(this.mText, other.mText) && 
		JceUtil.equals(this.vDecorationUrl, other.vDecorationUrl) && 
		JceUtil.equals(this.iLevelType, other.iLevelType) && 
		JceUtil.equals(this.sTraceSource, other.sTraceSource) && 
		JceUtil.equals(this.bIsShowContent, other.bIsShowContent) && 
		JceUtil.equals(this.iUserLevel, other.iUserLevel) && 
		JceUtil.equals(this.sGamePlayUrl, other.sGamePlayUrl) && 
		JceUtil.equals(this.iNobleLevel, other.iNobleLevel) && 
		JceUtil.equals(this.mData, other.mData) && 
		JceUtil.equals(this.iCost, other.iCost) && 
		JceUtil.equals(this.iVisitorNo, other.iVisitorNo) && 
		JceUtil.equals(this.tScreenEffect, other.tScreenEffect);
   }

   @Override
   public int hashCode()
   {
      // Folds the 23 field hashes in the same order as equals using result = 31 * result + h.
      // After the first two fields the result is 961 + 31*h(lRoomId) + h(lUserId), and the int
      // arithmetic may wrap, which only changes the value.
      int result = 1;
		result = 31 * result + JceUtil.hashCode(this.lRoomId);
		result = 31 * result + JceUtil.hashCode(this.lUserId);
		result = 31 * result + JceUtil.hashCode(this.sNick);
		result = 31 * result + JceUtil.hashCode(this.sAvatarUrl);
		result = 31 * result + JceUtil.hashCode(this.sVerticalUrlWeb);
		result = 31 * result + JceUtil.hashCode(this.sVerticalUrlApp);
		result = 31 * result + JceUtil.hashCode(this.sAdrMP4Url);
		result = 31 * result + JceUtil.hashCode(this.sIosMP4Url);
		result = 31 * result + JceUtil.hashCode(this.sWebMP4Url);
		result = 31 * result + JceUtil.hashCode(this.iEffectShowTime);
		result = 31 * result + JceUtil.hashCode(this.iEffectType);
		result = 31 * result + JceUtil.hashCode(this.mText);
		result = 31 * result + JceUtil.hashCode(this.vDecorationUrl);
		result = 31 * result + JceUtil.hashCode(this.iLevelType);
		result = 31 * result + JceUtil.hashCode(this.sTraceSource);
		result = 31 * result + JceUtil.hashCode(this.bIsShowContent);
		result = 31 * result + JceUtil.hashCode(this.iUserLevel);
		result = 31 * result + JceUtil.hashCode(this.sGamePlayUrl);
		result = 31 * result + JceUtil.hashCode(this.iNobleLevel);
		result = 31 * result + JceUtil.hashCode(this.mData);
		result = 31 * result + JceUtil.hashCode(this.iCost);
		result = 31 * result + JceUtil.hashCode(this.iVisitorNo);
		result = 31 * result + JceUtil.hashCode(this.tScreenEffect);
      return result;
   }

   @Override
   public Object clone()
   {
      // Delegates to the superclass clone and returns null if that throws
      // CloneNotSupportedException. No field is copied separately here, including the maps, the
      // list and EnterEffect, so the superclass alone decides whether they are shared.
      Object o = null;
      try {
         o = super.clone();
      } catch (CloneNotSupportedException ex) {
      }
      return o;
   }

   public long getLRoomId()
   {
      return this.lRoomId;
   }

   public void setLRoomId(long lRoomId_)
   {
      this.lRoomId = lRoomId_;
   }

   public long getLUserId()
   {
      return this.lUserId;
   }

   public void setLUserId(long lUserId_)
   {
      this.lUserId = lUserId_;
   }

   public String getSNick()
   {
      return this.sNick;
   }

   public void setSNick(String sNick_)
   {
      this.sNick = sNick_;
   }

   public String getSAvatarUrl()
   {
      return this.sAvatarUrl;
   }

   public void setSAvatarUrl(String sAvatarUrl_)
   {
      this.sAvatarUrl = sAvatarUrl_;
   }

   public String getSVerticalUrlWeb()
   {
      return this.sVerticalUrlWeb;
   }

   public void setSVerticalUrlWeb(String sVerticalUrlWeb_)
   {
      this.sVerticalUrlWeb = sVerticalUrlWeb_;
   }

   public String getSVerticalUrlApp()
   {
      return this.sVerticalUrlApp;
   }

   public void setSVerticalUrlApp(String sVerticalUrlApp_)
   {
      this.sVerticalUrlApp = sVerticalUrlApp_;
   }

   public String getSAdrMP4Url()
   {
      return this.sAdrMP4Url;
   }

   public void setSAdrMP4Url(String sAdrMP4Url_)
   {
      this.sAdrMP4Url = sAdrMP4Url_;
   }

   public String getSIosMP4Url()
   {
      return this.sIosMP4Url;
   }

   public void setSIosMP4Url(String sIosMP4Url_)
   {
      this.sIosMP4Url = sIosMP4Url_;
   }

   public String getSWebMP4Url()
   {
      return this.sWebMP4Url;
   }

   public void setSWebMP4Url(String sWebMP4Url_)
   {
      this.sWebMP4Url = sWebMP4Url_;
   }

   public int getIEffectShowTime()
   {
      return this.iEffectShowTime;
   }

   public void setIEffectShowTime(int iEffectShowTime_)
   {
      this.iEffectShowTime = iEffectShowTime_;
   }

   public int getIEffectType()
   {
      return this.iEffectType;
   }

   public void setIEffectType(int iEffectType_)
   {
      this.iEffectType = iEffectType_;
   }

   /**
    * Returns the stored map itself, so changes made through the returned reference change this
    * notice and its next writeTo.
    */
   public Map<String, ArrayList<String> > getMText()
   {
      return this.mText;
   }

   /**
    * Accepts null, and a null map is then skipped by writeTo, leaving tag 11 absent on the next
    * encode.
    */
   public void setMText(Map<String, ArrayList<String> > mText_)
   {
      this.mText = mText_;
   }

   public ArrayList<String> getVDecorationUrl()
   {
      return this.vDecorationUrl;
   }

   public void setVDecorationUrl(ArrayList<String> vDecorationUrl_)
   {
      this.vDecorationUrl = vDecorationUrl_;
   }

   public int getILevelType()
   {
      return this.iLevelType;
   }

   public void setILevelType(int iLevelType_)
   {
      this.iLevelType = iLevelType_;
   }

   public String getSTraceSource()
   {
      return this.sTraceSource;
   }

   public void setSTraceSource(String sTraceSource_)
   {
      this.sTraceSource = sTraceSource_;
   }

   public int getBIsShowContent()
   {
      return this.bIsShowContent;
   }

   public void setBIsShowContent(int bIsShowContent_)
   {
      this.bIsShowContent = bIsShowContent_;
   }

   public int getIUserLevel()
   {
      return this.iUserLevel;
   }

   public void setIUserLevel(int iUserLevel_)
   {
      this.iUserLevel = iUserLevel_;
   }

   public String getSGamePlayUrl()
   {
      return this.sGamePlayUrl;
   }

   public void setSGamePlayUrl(String sGamePlayUrl_)
   {
      this.sGamePlayUrl = sGamePlayUrl_;
   }

   public int getINobleLevel()
   {
      return this.iNobleLevel;
   }

   public void setINobleLevel(int iNobleLevel_)
   {
      this.iNobleLevel = iNobleLevel_;
   }

   public Map<String, String> getMData()
   {
      return this.mData;
   }

   public void setMData(Map<String, String> mData_)
   {
      this.mData = mData_;
   }

   public int getICost()
   {
      return this.iCost;
   }

   public void setICost(int iCost_)
   {
      this.iCost = iCost_;
   }

   public int getIVisitorNo()
   {
      return this.iVisitorNo;
   }

   public void setIVisitorNo(int iVisitorNo_)
   {
      this.iVisitorNo = iVisitorNo_;
   }

   public EnterEffect getTScreenEffect()
   {
      return this.tScreenEffect;
   }

   /**
    * Stores the reference, not a copy, so later changes to the passed EnterEffect show up in this
    * notice.
    */
   public void setTScreenEffect(EnterEffect tScreenEffect_)
   {
      this.tScreenEffect = tScreenEffect_;
   }


/**
 * Rebuilds a notice by decoding the byte array written by writeToParcel into a fresh default
 * instance; newArray only allocates an array of nulls of the given size.
 */
public static final Parcelable.Creator<NoRankUserEnterRoomNotice> CREATOR = new Parcelable.Creator<NoRankUserEnterRoomNotice>() {
	public NoRankUserEnterRoomNotice createFromParcel(Parcel _is) {
		NoRankUserEnterRoomNotice result = new NoRankUserEnterRoomNotice();
		byte[] buffer = _is.createByteArray();
		JceInputStream jis = new JceInputStream();
		jis.warp(buffer);
		result.readFrom(jis);
		return result;
	}

	public NoRankUserEnterRoomNotice[] newArray(int _size) {
		return new NoRankUserEnterRoomNotice[_size];
	}
};

public int describeContents() {
	return 0;
}

/**
 * Encodes the whole struct with writeTo and stores it as one byte array, which is the only thing
 * createFromParcel reads back; flags is not used.
 */
public void writeToParcel(Parcel _os, int flags) {
	JceOutputStream jos = new JceOutputStream();
	writeTo(jos);
	_os.writeByteArray(jos.toByteArray());
}

/**
 * Protocol-side struct name, while fullClassName below returns the Java class name instead.
 */
public String className()
{
   return "Nimo.NoRankUserEnterRoomNotice";
} public String fullClassName()
{
   return "com.calnorel.wup.nimobase.NoRankUserEnterRoomNotice";
}
	/**
	 * Public, so callers may set these directly; the setters only assign and add no checks.
	 */
	public long lRoomId;
	public long lUserId;
	public String sNick;
	public String sAvatarUrl;
	public String sVerticalUrlWeb;
	public String sVerticalUrlApp;
	public String sAdrMP4Url;
	public String sIosMP4Url;
	public String sWebMP4Url;
	public int iEffectShowTime;
	public int iEffectType;
	/**
	 * May be null, in which case writeTo omits tag 11, while equals and hashCode still compare it
	 * through JceUtil.
	 */
	public Map<String, ArrayList<String> > mText;
	public ArrayList<String> vDecorationUrl;
	public int iLevelType;
	public String sTraceSource;
	/**
	 * An int, encoded under tag 16 like the other ints rather than as a boolean.
	 */
	public int bIsShowContent;
	public int iUserLevel;
	public String sGamePlayUrl;
	public int iNobleLevel;
	public Map<String, String> mData;
	public int iCost;
	public int iVisitorNo;
	/**
	 * Nested struct, null by default, and written under tag 23 only when set.
	 */
	public EnterEffect tScreenEffect;
}
