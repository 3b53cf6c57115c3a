/*
 * Describes one goods item as a JCE struct that can also be sent through an Android Parcel: id,
 * plain and rich names, url, icon, store name, weight, a discount flag, three tag lists and a
 * description. writeTo and readFrom tie the twelve fields to tags 0 to 11, and writeToParcel and
 * CREATOR carry that same encoding as a byte array. Static template objects, built lazily on the
 * first decode, tell the stream which nested types to produce. equals, hashCode and display cover
 * all twelve fields in tag order.
 */
package com.calnorel.wup.yellowcartservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class GoodsAttr
  extends JceStruct
  implements Cloneable, Parcelable
{
  // Template instances that tell JceInputStream which types to decode
  static ArrayList<YelloCartText> cache_goodsTags;
  /**
   * cache_nameRich serves the nested struct at tag 1. The three list templates each hold one
   * YelloCartText and are kept apart even though they share an element type.
   */
  static YelloCartRichText cache_nameRich;
  static ArrayList<YelloCartText> cache_originPriceTags;
  static ArrayList<YelloCartText> cache_shellPriceTags;
  public static final Parcelable.Creator<GoodsAttr> CREATOR = new Parcelable.Creator()
  {
    // Wraps the parcel's byte array in a JceInputStream and fills a fresh instance through
    // readFrom, mirroring writeToParcel.
    public GoodsAttr createFromParcel(Parcel parcel)
    {
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      GoodsAttr attr = new GoodsAttr();
      attr.readFrom(stream);
      return attr;
    }
    
    public GoodsAttr[] newArray(int size)
    {
      return new GoodsAttr[size];
    }
  };
  /**
   * The fields are declared alphabetically. The wire order is instead the tag order: id 0,
   * nameRich 1, url 2, icon 3, storeName 4, weight 5, showDiscount 6, goodsTags 7, shellPriceTags
   * 8, name 9, desc 10, originPriceTags 11.
   */
  public String desc = "";
  public ArrayList<YelloCartText> goodsTags = null;
  public String icon = "";
  public long id = 0L;
  public String name = "";
  public YelloCartRichText nameRich = null;
  public ArrayList<YelloCartText> originPriceTags = null;
  public ArrayList<YelloCartText> shellPriceTags = null;
  public int showDiscount = 0;
  public String storeName = "";
  public String url = "";
  public int weight = 0;
  
  /**
   * Sends each field initializer back through its setter, so a new item has id 0, empty strings,
   * null nameRich and null lists, and 0 for weight and showDiscount.
   */
  public GoodsAttr()
  {
    setId(this.id);
    setNameRich(this.nameRich);
    setUrl(this.url);
    setIcon(this.icon);
    setStoreName(this.storeName);
    setWeight(this.weight);
    setShowDiscount(this.showDiscount);
    setGoodsTags(this.goodsTags);
    setShellPriceTags(this.shellPriceTags);
    setName(this.name);
    setDesc(this.desc);
    setOriginPriceTags(this.originPriceTags);
  }
  
  /**
   * The arguments follow tag order rather than declaration order. The setters store each list and
   * the rich name as the reference passed in, so the caller and this object share them.
   */
  public GoodsAttr(long id, YelloCartRichText nameRich, String url, String icon, String storeName, int weight, int showDiscount, ArrayList<YelloCartText> goodsTags, ArrayList<YelloCartText> shellPriceTags, String name, String desc, ArrayList<YelloCartText> originPriceTags)
  {
    setId(id);
    setNameRich(nameRich);
    setUrl(url);
    setIcon(icon);
    setStoreName(storeName);
    setWeight(weight);
    setShowDiscount(showDiscount);
    setGoodsTags(goodsTags);
    setShellPriceTags(shellPriceTags);
    setName(name);
    setDesc(desc);
    setOriginPriceTags(originPriceTags);
  }
  
  public String className()
  {
    return "Nimo.GoodsAttr";
  }
  
  /**
   * Gives null instead of an exception if the superclass clone is refused.
   */
  public Object clone()
  {
    try
    {
      Object cloned = super.clone();
      return cloned;
    }
    catch (CloneNotSupportedException e) {}
    return null;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.id, "id");
    displayer.display(this.nameRich, "nameRich");
    displayer.display(this.url, "url");
    displayer.display(this.icon, "icon");
    displayer.display(this.storeName, "storeName");
    displayer.display(this.weight, "weight");
    displayer.display(this.showDiscount, "showDiscount");
    displayer.display(this.goodsTags, "goodsTags");
    displayer.display(this.shellPriceTags, "shellPriceTags");
    displayer.display(this.name, "name");
    displayer.display(this.desc, "desc");
    displayer.display(this.originPriceTags, "originPriceTags");
  }
  
  /**
   * True only for an object of exactly this runtime class whose twelve fields all match under
   * JceUtil.equals. The first mismatch ends the chain early.
   */
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other != null) && (getClass() == other.getClass()))
    {
      GoodsAttr attr = (GoodsAttr)other;
      if ((JceUtil.equals(this.id, attr.id)) && (JceUtil.equals(this.nameRich, attr.nameRich)) && (JceUtil.equals(this.url, attr.url)) && (JceUtil.equals(this.icon, attr.icon)) && (JceUtil.equals(this.storeName, attr.storeName)) && (JceUtil.equals(this.weight, attr.weight)) && (JceUtil.equals(this.showDiscount, attr.showDiscount)) && (JceUtil.equals(this.goodsTags, attr.goodsTags)) && (JceUtil.equals(this.shellPriceTags, attr.shellPriceTags)) && (JceUtil.equals(this.name, attr.name)) && (JceUtil.equals(this.desc, attr.desc)) && (JceUtil.equals(this.originPriceTags, attr.originPriceTags))) {
        return true;
      }
    }
    return false;
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.yellowcartservant.GoodsAttr";
  }
  
  public String getDesc()
  {
    return this.desc;
  }
  
  public ArrayList<YelloCartText> getGoodsTags()
  {
    return this.goodsTags;
  }
  
  public String getIcon()
  {
    return this.icon;
  }
  
  public long getId()
  {
    return this.id;
  }
  
  public String getName()
  {
    return this.name;
  }
  
  public YelloCartRichText getNameRich()
  {
    return this.nameRich;
  }
  
  public ArrayList<YelloCartText> getOriginPriceTags()
  {
    return this.originPriceTags;
  }
  
  public ArrayList<YelloCartText> getShellPriceTags()
  {
    return this.shellPriceTags;
  }
  
  public int getShowDiscount()
  {
    return this.showDiscount;
  }
  
  public String getStoreName()
  {
    return this.storeName;
  }
  
  public String getUrl()
  {
    return this.url;
  }
  
  public int getWeight()
  {
    return this.weight;
  }
  
  /**
   * Places each field's JceUtil hash in a twelve-slot array in tag order and combines them with
   * Arrays.hashCode. This uses the same fields as equals, so equal items hash alike.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.id), JceUtil.hashCode(this.nameRich), JceUtil.hashCode(this.url), JceUtil.hashCode(this.icon), JceUtil.hashCode(this.storeName), JceUtil.hashCode(this.weight), JceUtil.hashCode(this.showDiscount), JceUtil.hashCode(this.goodsTags), JceUtil.hashCode(this.shellPriceTags), JceUtil.hashCode(this.name), JceUtil.hashCode(this.desc), JceUtil.hashCode(this.originPriceTags) });
  }
  
  /**
   * Reads tags 0 to 11 in ascending order to match writeTo. Every tag is optional, and the numeric
   * reads take the current id, weight and showDiscount as their defaults.
   */
  public void readFrom(JceInputStream stream)
  {
    setId(stream.read(this.id, 0, false));
    // Created once and then shared by all instances. The read uses it only as a template for the
    // nested type.
    if (cache_nameRich == null) {
      cache_nameRich = new YelloCartRichText();
    }
    setNameRich((YelloCartRichText)stream.read(cache_nameRich, 1, false));
    setUrl(stream.readString(2, false));
    setIcon(stream.readString(3, false));
    setStoreName(stream.readString(4, false));
    setWeight(stream.read(this.weight, 5, false));
    setShowDiscount(stream.read(this.showDiscount, 6, false));
    // Each list template holds a single YelloCartText so that the stream knows the element type.
    // Tags 7, 8 and 11 each build their own template on first use.
    if (cache_goodsTags == null)
    {
      cache_goodsTags = new ArrayList();
      YelloCartText text = new YelloCartText();
      cache_goodsTags.add(text);
    }
    setGoodsTags((ArrayList)stream.read(cache_goodsTags, 7, false));
    if (cache_shellPriceTags == null)
    {
      cache_shellPriceTags = new ArrayList();
      YelloCartText text = new YelloCartText();
      cache_shellPriceTags.add(text);
    }
    setShellPriceTags((ArrayList)stream.read(cache_shellPriceTags, 8, false));
    setName(stream.readString(9, false));
    setDesc(stream.readString(10, false));
    if (cache_originPriceTags == null)
    {
      cache_originPriceTags = new ArrayList();
      YelloCartText text = new YelloCartText();
      cache_originPriceTags.add(text);
    }
    setOriginPriceTags((ArrayList)stream.read(cache_originPriceTags, 11, false));
  }
  
  public void setDesc(String desc)
  {
    this.desc = desc;
  }
  
  public void setGoodsTags(ArrayList<YelloCartText> goodsTags)
  {
    this.goodsTags = goodsTags;
  }
  
  public void setIcon(String icon)
  {
    this.icon = icon;
  }
  
  public void setId(long id)
  {
    this.id = id;
  }
  
  public void setName(String name)
  {
    this.name = name;
  }
  
  public void setNameRich(YelloCartRichText nameRich)
  {
    this.nameRich = nameRich;
  }
  
  public void setOriginPriceTags(ArrayList<YelloCartText> originPriceTags)
  {
    this.originPriceTags = originPriceTags;
  }
  
  public void setShellPriceTags(ArrayList<YelloCartText> shellPriceTags)
  {
    this.shellPriceTags = shellPriceTags;
  }
  
  public void setShowDiscount(int showDiscount)
  {
    this.showDiscount = showDiscount;
  }
  
  public void setStoreName(String storeName)
  {
    this.storeName = storeName;
  }
  
  public void setUrl(String url)
  {
    this.url = url;
  }
  
  public void setWeight(int weight)
  {
    this.weight = weight;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // id, weight and showDiscount are always written. Every object field is written only when it
    // is non-null, so a null url, for example, leaves tag 2 out and a reader uses its own default
    // for that tag.
    stream.write(this.id, 0);
    if (this.nameRich != null) {
      stream.write(this.nameRich, 1);
    }
    if (this.url != null) {
      stream.write(this.url, 2);
    }
    if (this.icon != null) {
      stream.write(this.icon, 3);
    }
    if (this.storeName != null) {
      stream.write(this.storeName, 4);
    }
    stream.write(this.weight, 5);
    stream.write(this.showDiscount, 6);
    if (this.goodsTags != null) {
      stream.write(this.goodsTags, 7);
    }
    if (this.shellPriceTags != null) {
      stream.write(this.shellPriceTags, 8);
    }
    if (this.name != null) {
      stream.write(this.name, 9);
    }
    if (this.desc != null) {
      stream.write(this.desc, 10);
    }
    if (this.originPriceTags != null) {
      stream.write(this.originPriceTags, 11);
    }
  }
  
  /**
   * The flags are ignored, and the struct is JCE-encoded by writeTo and then stored as a single
   * byte array for CREATOR to decode.
   */
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    parcel.writeByteArray(stream.toByteArray());
  }
}
