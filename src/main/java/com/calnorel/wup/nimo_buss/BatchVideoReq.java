/*
 * Carries a batch request made of a BaseParam, a list of long ids and a language string, encoded
 * as a JCE struct under tags 0, 1 and 2. writeTo and readFrom must agree on those tag numbers, and
 * the Parcelable side depends on them as well. writeToParcel JCE-encodes the struct into one byte
 * array, and CREATOR decodes that array back through readFrom. equals, hashCode and display all
 * cover the same three fields in tag order.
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

public class BatchVideoReq
  extends JceStruct
  implements Cloneable, Parcelable
{
  public static final Parcelable.Creator<BatchVideoReq> CREATOR = new Parcelable.Creator<BatchVideoReq>()
  {
    public BatchVideoReq createFromParcel(Parcel parcel)
    {
      // createByteArray pairs with the writeByteArray call in writeToParcel; reading the parcel
      // any other way would misalign the bytes.
      byte[] bytes = parcel.createByteArray();
      JceInputStream stream = new JceInputStream();
      stream.warp(bytes);
      BatchVideoReq req = new BatchVideoReq();
      req.readFrom(stream);
      return req;
    }
    
    public BatchVideoReq[] newArray(int size)
    {
      return new BatchVideoReq[size];
    }
  };
  // Template values that tell JceInputStream which types to read.
  static BaseParam cache_baseParam;
  static ArrayList<Long> cache_idList;
  public BaseParam baseParam = null;
  public ArrayList<Long> idList = null;
  public String language = "";
  
  /**
   * Leaves baseParam and idList null and language empty, so writeTo on a fresh instance emits only
   * tag 2, with an empty string.
   */
  public BatchVideoReq()
  {
    setBaseParam(null);
    setIdList(this.idList);
    setLanguage(this.language);
  }
  
  public BatchVideoReq(BaseParam baseParam, ArrayList<Long> idList, String language)
  {
    setBaseParam(baseParam);
    setIdList(idList);
    setLanguage(language);
  }
  
  public String className()
  {
    return "NimoBuss.BatchVideoReq";
  }
  
  /**
   * Returns null instead of throwing when super.clone reports CloneNotSupportedException, so
   * callers get null rather than an exception.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      Object cloned = super.clone();
      copy = cloned;
    }
    catch (CloneNotSupportedException e) {}
    return copy;
  }
  
  public int describeContents()
  {
    return 0;
  }
  
  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.baseParam, "baseParam");
    displayer.display(this.idList, "idList");
    displayer.display(this.language, "language");
  }
  
  public boolean equals(Object other)
  {
    if (this == other) {
      return true;
    }
    if ((other == null) || (getClass() != other.getClass())) {
      return false;
    }
    BatchVideoReq req = (BatchVideoReq)other;
    return (JceUtil.equals(this.baseParam, req.baseParam)) && (JceUtil.equals(this.idList, req.idList)) && (JceUtil.equals(this.language, req.language));
  }
  
  public String fullClassName()
  {
    return "com.calnorel.wup.nimo_buss.BatchVideoReq";
  }
  
  public BaseParam getBaseParam()
  {
    return this.baseParam;
  }
  
  public ArrayList<Long> getIdList()
  {
    return this.idList;
  }
  
  public String getLanguage()
  {
    return this.language;
  }
  
  public int hashCode()
  {
    // Feeds the three field hashes h0, h1, h2 to Arrays.hashCode, giving 31*(31*(31+h0)+h1)+h2. It
    // uses the same fields as equals, which keeps the two consistent.
    return Arrays.hashCode(new int[] { JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.idList), JceUtil.hashCode(this.language) });
  }
  
  public void readFrom(JceInputStream stream)
  {
    if (cache_baseParam == null) {
      cache_baseParam = new BaseParam();
    }
    setBaseParam((BaseParam)stream.read(cache_baseParam, 0, false));
    // Because the field is static, the template is built on the first readFrom call and reused by
    // every later read on any instance.
    if (cache_idList == null)
    {
      cache_idList = new ArrayList<Long>();
      Long element = Long.valueOf(0L);
      cache_idList.add(element);
    }
    // Raw cast: the stream returns a list built from the template's element type, and nothing here
    // checks it against ArrayList<Long>.
    setIdList((ArrayList)stream.read(cache_idList, 1, false));
    setLanguage(stream.readString(2, false));
  }
  
  public void setBaseParam(BaseParam baseParam)
  {
    this.baseParam = baseParam;
  }
  
  public void setIdList(ArrayList<Long> idList)
  {
    this.idList = idList;
  }
  
  public void setLanguage(String language)
  {
    this.language = language;
  }
  
  public void writeTo(JceOutputStream stream)
  {
    // A null object field is left out of the encoding, so a reader sees that tag as absent. An
    // empty language string is still written, because only null is skipped.
    if (this.baseParam != null) {
      stream.write(this.baseParam, 0);
    }
    if (this.idList != null) {
      stream.write(this.idList, 1);
    }
    if (this.language != null) {
      stream.write(this.language, 2);
    }
  }
  
  public void writeToParcel(Parcel parcel, int flags)
  {
    JceOutputStream stream = new JceOutputStream();
    writeTo(stream);
    // The whole JCE encoding travels as one byte array; the flags argument is not used.
    parcel.writeByteArray(stream.toByteArray());
  }
}
