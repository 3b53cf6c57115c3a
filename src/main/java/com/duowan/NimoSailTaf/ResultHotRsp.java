/*
 * Carries two string lists, config at tag 0 and statistics at tag 1, encoded and decoded as a JCE
 * struct. readFrom fills them through the setters, and writeTo emits each list only when it is
 * non-null. Both lists start out null.
 */
package com.duowan.NimoSailTaf;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class ResultHotRsp extends JceStruct
  implements Cloneable
{
  /**
   * Shared template lists, built on the first readFrom and reused by every instance afterward;
   * each holds one empty string, so the read is handed a list whose element is a String.
   */
  static ArrayList<String> cache_config;
  static ArrayList<String> cache_statistics;
  public ArrayList<String> config = null;
  public ArrayList<String> statistics = null;

  public ResultHotRsp()
  {
    setConfig(this.config);
    setStatistics(this.statistics);
  }

  public ResultHotRsp(ArrayList<String> config, ArrayList<String> statistics)
  {
    setConfig(config);
    setStatistics(statistics);
  }

  public String className()
  {
    return "NimoSailTaf.ResultHotRsp";
  }

  /**
   * The copy shares the original's list objects, since Object.clone copies references; if cloning
   * throws, null is returned.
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
    displayer.a(this.config, "config");
    displayer.a(this.statistics, "statistics");
  }

  public boolean equals(Object o)
  {
    boolean result = true;
    if (this == o)
      return result;
    if ((o == null) || (getClass() != o.getClass()))
      return false;
    ResultHotRsp other = (ResultHotRsp)o;
    if ((!JceUtil.a((Object)this.config, (Object)other.config)) || (!JceUtil.a((Object)this.statistics, (Object)other.statistics)))
      result = false;
    return result;
  }

  public String fullClassName()
  {
    return "com.duowan.NimoSailTaf.ResultHotRsp";
  }

  public ArrayList<String> getConfig()
  {
    return this.config;
  }

  public ArrayList<String> getStatistics()
  {
    return this.statistics;
  }

  /**
   * Combines per-field hashes of the two lists that equals compares.
   */
  public int hashCode()
  {
    return Arrays.hashCode(new int[] { JceUtil.a(this.config), JceUtil.a(this.statistics) });
  }

  public void readFrom(JceInputStream stream)
  {
    if (cache_config == null)
    {
      cache_config = new ArrayList();
      cache_config.add("");
    }
    setConfig((ArrayList)stream.a((Object)cache_config, 0, false));
    if (cache_statistics == null)
    {
      cache_statistics = new ArrayList();
      cache_statistics.add("");
    }
    setStatistics((ArrayList)stream.a((Object)cache_statistics, 1, false));
  }

  public void setConfig(ArrayList<String> config)
  {
    this.config = config;
  }

  public void setStatistics(ArrayList<String> statistics)
  {
    this.statistics = statistics;
  }

  public void writeTo(JceOutputStream stream)
  {
    // Null lists are skipped entirely, so an object made by the default constructor writes
    // nothing.
    if (this.config != null)
      stream.a(this.config, 0);
    if (this.statistics != null)
      stream.a(this.statistics, 1);
  }
}
