/*
 * Defines four status codes, 0 to 3, both as int constants and as matching objects. The
 * constructor registers each object into the values array at its index, and convert looks them up
 * by number or by name.
 */
package com.duowan.NimoStreamer;

public final class BoxTaskStatusCode
{
  public static final int _E_BOXTASK_STAT_AWARDED = 2;
  public static final int _E_BOXTASK_STAT_ERROR = 3;
  public static final int _E_BOXTASK_STAT_UNAWARDED = 1;
  public static final int _E_BOXTASK_STAT_UNFINISHED = 0;
  // Must be initialised before the constants below, which register themselves here.
  private static BoxTaskStatusCode[] values = new BoxTaskStatusCode[4];
  public static final BoxTaskStatusCode E_BOXTASK_STAT_AWARDED = new BoxTaskStatusCode(2, 2, "E_BOXTASK_STAT_AWARDED");
  public static final BoxTaskStatusCode E_BOXTASK_STAT_ERROR = new BoxTaskStatusCode(3, 3, "E_BOXTASK_STAT_ERROR");
  public static final BoxTaskStatusCode E_BOXTASK_STAT_UNAWARDED = new BoxTaskStatusCode(1, 1, "E_BOXTASK_STAT_UNAWARDED");
  public static final BoxTaskStatusCode E_BOXTASK_STAT_UNFINISHED = new BoxTaskStatusCode(0, 0, "E_BOXTASK_STAT_UNFINISHED");
  private String name = new String();
  private int value;
  
  private BoxTaskStatusCode(int index, int value, String name)
  {
    this.name = name;
    this.value = value;
    values[index] = this;
  }
  
  public static BoxTaskStatusCode convert(int value)
  {
    // This is a linear search over all four entries. For example, convert(3) returns
    // E_BOXTASK_STAT_ERROR, and any number outside 0 to 3 returns null.
    for (int i = 0; i < values.length; i++) {
      if (values[i].value() == value) {
        return values[i];
      }
    }
    return null;
  }
  
  public static BoxTaskStatusCode convert(String name)
  {
    // Only an exact, case-sensitive constant name matches. A null or unknown name returns null.
    for (int i = 0; i < values.length; i++) {
      if (values[i].toString().equals(name)) {
        return values[i];
      }
    }
    return null;
  }
  
  public String toString()
  {
    return this.name;
  }
  
  public int value()
  {
    return this.value;
  }
}
