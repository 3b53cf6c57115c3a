/*
 * Wraps a status code, a message and a nested DataHotRsp payload as a JCE struct with tags 0, 1
 * and 2. readFrom reads the three tags in order and sets each through its setter. writeTo writes
 * them back under the same tags, leaving out a null message or null data. The default instance has
 * code 0, an empty message and no data.
 */
package com.duowan.NimoSailTaf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchUiHotRsp extends JceStruct
  implements Cloneable
{
  /**
   * Template DataHotRsp created on the first readFrom and shared by every instance when decoding
   * tag 2.
   */
  static DataHotRsp cache_data;
  public int code = 0;
  public DataHotRsp data = null;
  public String message = "";

  public SearchUiHotRsp()
  {
    setCode(this.code);
    setMessage(this.message);
    setData(this.data);
  }

  public SearchUiHotRsp(int code, String message, DataHotRsp data)
  {
    setCode(code);
    setMessage(message);
    setData(data);
  }

  public String className()
  {
    return "NimoSailTaf.SearchUiHotRsp";
  }

  /**
   * Shallow copy: the clone refers to the same DataHotRsp as the original; null is returned if
   * Object.clone throws.
   */
  public Object clone()
  {
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }
    return copy;
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.a(this.code, "code");
    displayer.a(this.message, "message");
    displayer.a(this.data, "data");
  }

  public boolean equals(Object o)
  {
    boolean result = true;
    if (this == o)
      return result;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    SearchUiHotRsp other = (SearchUiHotRsp)o;
    if ((!JceUtil.a(this.code, other.code)) || (!JceUtil.a((Object)this.message, (Object)other.message)) || (!JceUtil.a(this.data, other.data)))
      result = false;
    return result;
  }

  public String fullClassName()
  {
    return "com.duowan.NimoSailTaf.SearchUiHotRsp";
  }

  public int getCode()
  {
    return this.code;
  }

  public DataHotRsp getData()
  {
    return this.data;
  }

  public String getMessage()
  {
    return this.message;
  }

  /**
   * Hashes code, message and data, the three fields equals compares.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.code), JceUtil.a(this.message), JceUtil.a(this.data) });
  }

  public void readFrom(JceInputStream stream)
  {
    setCode(stream.a(this.code, 0, false));
    setMessage(stream.a(1, false));
    if (cache_data == null)
      cache_data = new DataHotRsp();
    setData((DataHotRsp)stream.b(cache_data, 2, false));
  }

  public void setCode(int code)
  {
    this.code = code;
  }

  public void setData(DataHotRsp data)
  {
    this.data = data;
  }

  public void setMessage(String message)
  {
    this.message = message;
  }

  public void writeTo(JceOutputStream stream)
  {
    stream.a(this.code, 0);
    if (this.message != null)
      stream.c(this.message, 1);
    // The nested data is written as a struct at tag 2 only when present.
    if (this.data != null)
      stream.a(this.data, 2);
  }
}
