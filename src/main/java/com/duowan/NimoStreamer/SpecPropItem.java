/*
 * Describes a special prop entry made of an int type, a list of strings, a nested PropsItem and an
 * int config id, carried as Jce tags 0 to 3. writeTo always writes the two ints and writes the
 * list and the nested item only when they are non-null. readFrom reads the tags in the same order,
 * using static prototypes for the list and the PropsItem; these are built on the first read and
 * shared by all instances. equals and hashCode both cover all four fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SpecPropItem extends JceStruct implements Cloneable {

  /**
   * Shared by every instance; readFrom fills it only once, the first time it finds the field null.
   */
  static ArrayList<String> cache_vDataByType;

  static PropsItem cache_tSpecPropItem;
  public int iType = 0;
  public ArrayList<String> vDataByType = null;
  public PropsItem tSpecPropItem = null;
  public int iConfigId = 0;

  /**
   * The initializers have already set the ints to 0 and the references to null, so the setters
   * just store those values again.
   */
  public SpecPropItem() {
    setIType(this.iType);
    setVDataByType(this.vDataByType);
    setTSpecPropItem(this.tSpecPropItem);
    setIConfigId(this.iConfigId);
  }

  /**
   * The list and the PropsItem are stored as passed, not copied, so later changes made through the
   * caller's references show up in this item.
   */
  public SpecPropItem(int type, ArrayList<String> paramArrayList, PropsItem paramPropsItem, int configId) {
    setIType(type);
    setVDataByType(paramArrayList);
    setTSpecPropItem(paramPropsItem);
    setIConfigId(configId);
  }

  public String className() {
    return "Nimo.SpecPropItem";
  }

  /**
   * Returns the super.clone result, or null if CloneNotSupportedException is thrown and swallowed.
   */
  public Object clone() {
    Object copy = null;
    try {
      Object cloned = super.clone();
      copy = cloned;
    } catch (CloneNotSupportedException localCloneNotSupportedException) {
    }
    return copy;
  }

  public void display(StringBuilder paramStringBuilder, int paramInt) {
    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
    localJceDisplayer.a(this.iType, "iType");
    localJceDisplayer.a(this.vDataByType, "vDataByType");
    localJceDisplayer.a(this.tSpecPropItem, "tSpecPropItem");
    localJceDisplayer.a(this.iConfigId, "iConfigId");
  }

  public boolean equals(Object paramObject) {
    if (this == paramObject) {
      return true;
    }
    if ((paramObject == null) || (getClass() != paramObject.getClass())) {
      return false;
    }
    SpecPropItem localSpecPropItem = (SpecPropItem) paramObject;
    // The list goes through the Object overload of JceUtil.a, while the two ints use the int
    // overload.
    return (JceUtil.a(this.iType, localSpecPropItem.iType)) && (JceUtil.a((Object) this.vDataByType, (Object) localSpecPropItem.vDataByType)) && (JceUtil.a(this.tSpecPropItem, localSpecPropItem.tSpecPropItem)) && (JceUtil.a(this.iConfigId, localSpecPropItem.iConfigId));
  }

  public String fullClassName() {
    // Returns the bare name, unlike className, which carries the Nimo prefix.
    return "SpecPropItem";
  }

  public int getIConfigId() {
    return this.iConfigId;
  }

  public int getIType() {
    return this.iType;
  }

  public PropsItem getTSpecPropItem() {
    return this.tSpecPropItem;
  }

  public ArrayList<String> getVDataByType() {
    return this.vDataByType;
  }

  /**
   * Arrays.hashCode folds the per-field hashes as 31*(31*(31*(31+h0)+h1)+h2)+h3 in the order type,
   * list, item, config id, matching the fields that equals compares.
   */
  public int hashCode() {
    int[] arrayOfInt = new int[4];
    arrayOfInt[0] = JceUtil.a(this.iType);
    arrayOfInt[1] = JceUtil.a(this.vDataByType);
    arrayOfInt[2] = JceUtil.a(this.tSpecPropItem);
    arrayOfInt[3] = JceUtil.a(this.iConfigId);
    return Arrays.hashCode(arrayOfInt);
  }

  public void readFrom(JceInputStream paramJceInputStream) {
    setIType(paramJceInputStream.a(this.iType, 0, false));
    if (cache_vDataByType == null) {
      cache_vDataByType = new ArrayList();
      // sample element tells the reader the element type
      cache_vDataByType.add("");
    }
    // The reader's result for tag 1 is cast to ArrayList and stored as is.
    setVDataByType((ArrayList) paramJceInputStream.a((Object) cache_vDataByType, 1, false));
    if (cache_tSpecPropItem == null)
      cache_tSpecPropItem = new PropsItem();
    setTSpecPropItem((PropsItem) paramJceInputStream.b(cache_tSpecPropItem, 2, false));
    // The config id is read last, under tag 3, to match its position in writeTo.
    setIConfigId(paramJceInputStream.a(this.iConfigId, 3, false));
  }

  public void setIConfigId(int paramInt) {
    this.iConfigId = paramInt;
  }

  public void setIType(int paramInt) {
    this.iType = paramInt;
  }

  public void setTSpecPropItem(PropsItem paramPropsItem) {
    this.tSpecPropItem = paramPropsItem;
  }

  public void setVDataByType(ArrayList<String> paramArrayList) {
    this.vDataByType = paramArrayList;
  }

  /**
   * A default item writes only tags 0 and 3, because the list and the PropsItem both start null.
   */
  public void writeTo(JceOutputStream paramJceOutputStream) {
    paramJceOutputStream.a(this.iType, 0);
    if (this.vDataByType != null)
      paramJceOutputStream.a(this.vDataByType, 1);
    if (this.tSpecPropItem != null)
      paramJceOutputStream.a(this.tSpecPropItem, 2);
    paramJceOutputStream.a(this.iConfigId, 3);
  }
}
