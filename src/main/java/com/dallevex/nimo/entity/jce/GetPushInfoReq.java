/*
 * Builds a request for push stream information. It holds a UserId, a room id, two flags, a
 * use-type int, a StreamInfo and device details stored as strings and ints. writeTo sends the
 * fields under tags 0 to 13 in ascending order, and readFrom reads them back in that same order,
 * using static prototypes for the two nested structs. The setters only assign, so the fields can
 * be filled in any order before writeTo.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * 获取推流信息请求
 *
 */

public final class GetPushInfoReq extends JceStruct implements Cloneable
{
  public UserId user = null;

  public long lRoomId = 0L;

  /**
   * Tag 2; this defaults to true, and apart from eUseType it is the only field whose default is
   * not zero, false, null or empty.
   */
  public boolean bCreateNew = true;

  /**
   * Tag 3; this defaults to false.
   */
  public boolean bKickOther = false;

  /**
   * Tag 4; this defaults to EPushUrlType.EPUSH_APP.value(), which is evaluated each time an
   * instance is created. The value is stored as a plain int, so the setter accepts any int.
   */
  public int eUseType = EPushUrlType.EPUSH_APP.value();

  /**
   * Tag 5; this is null by default, and while it is null writeTo leaves it out.
   */
  public StreamInfo tStreamInfo = null;

  /**
   * Tags 6 to 10 and tag 12 are strings that start empty rather than null, so writeTo includes
   * each one unless it is set to null.
   */
  public String sRegion = "";

  public String sNetwork = "";

  public String sNetvender = "";

  public String sDevice = "";

  public String sCpu = "";

  /**
   * Tag 11; this is written even when zero, as is iHWACC at tag 13.
   */
  public int iMem = 0;

  public String sGpu = "";

  public int iHWACC = 0;

  /**
   * Passes each field to its own setter, which keeps the declared defaults: null user and stream
   * info, room id 0, bCreateNew true, bKickOther false, the EPUSH_APP use type, empty strings and
   * zero ints.
   */
  public GetPushInfoReq()
  {
    this.setUser(this.user);
    this.setLRoomId(this.lRoomId);
    this.setBCreateNew(this.bCreateNew);
    this.setBKickOther(this.bKickOther);
    this.setEUseType(this.eUseType);
    this.setTStreamInfo(this.tStreamInfo);
    this.setSRegion(this.sRegion);
    this.setSNetwork(this.sNetwork);
    this.setSNetvender(this.sNetvender);
    this.setSDevice(this.sDevice);
    this.setSCpu(this.sCpu);
    this.setIMem(this.iMem);
    this.setSGpu(this.sGpu);
    this.setIHWACC(this.iHWACC);
  }

  /**
   * Stores all fourteen arguments unchanged and in tag order. Nulls are accepted and simply make
   * writeTo skip those tags.
   */
  public GetPushInfoReq(UserId user, long lRoomId, boolean bCreateNew, boolean bKickOther, int eUseType, StreamInfo tStreamInfo, String sRegion, String sNetwork, String sNetvender, String sDevice, String sCpu, int iMem, String sGpu, int iHWACC)
  {
    this.setUser(user);
    this.setLRoomId(lRoomId);
    this.setBCreateNew(bCreateNew);
    this.setBKickOther(bKickOther);
    this.setEUseType(eUseType);
    this.setTStreamInfo(tStreamInfo);
    this.setSRegion(sRegion);
    this.setSNetwork(sNetwork);
    this.setSNetvender(sNetvender);
    this.setSDevice(sDevice);
    this.setSCpu(sCpu);
    this.setIMem(iMem);
    this.setSGpu(sGpu);
    this.setIHWACC(iHWACC);
  }

  public UserId getUser()
  {
    return user;
  }

  public void setUser(UserId user)
  {
    this.user = user;
  }

  public long getLRoomId()
  {
    return lRoomId;
  }

  public void setLRoomId(long lRoomId)
  {
    this.lRoomId = lRoomId;
  }

  public boolean getBCreateNew()
  {
    return bCreateNew;
  }

  public void setBCreateNew(boolean bCreateNew)
  {
    this.bCreateNew = bCreateNew;
  }

  public boolean getBKickOther()
  {
    return bKickOther;
  }

  public void setBKickOther(boolean bKickOther)
  {
    this.bKickOther = bKickOther;
  }

  public int getEUseType()
  {
    return eUseType;
  }

  public void setEUseType(int eUseType)
  {
    this.eUseType = eUseType;
  }

  public StreamInfo getTStreamInfo()
  {
    return tStreamInfo;
  }

  public void setTStreamInfo(StreamInfo tStreamInfo)
  {
    this.tStreamInfo = tStreamInfo;
  }

  public String getSRegion()
  {
    return sRegion;
  }

  public void setSRegion(String sRegion)
  {
    this.sRegion = sRegion;
  }

  public String getSNetwork()
  {
    return sNetwork;
  }

  public void setSNetwork(String sNetwork)
  {
    this.sNetwork = sNetwork;
  }

  public String getSNetvender()
  {
    return sNetvender;
  }

  public void setSNetvender(String sNetvender)
  {
    this.sNetvender = sNetvender;
  }

  public String getSDevice()
  {
    return sDevice;
  }

  public void setSDevice(String sDevice)
  {
    this.sDevice = sDevice;
  }

  public String getSCpu()
  {
    return sCpu;
  }

  public void setSCpu(String sCpu)
  {
    this.sCpu = sCpu;
  }

  public int getIMem()
  {
    return iMem;
  }

  public void setIMem(int iMem)
  {
    this.iMem = iMem;
  }

  public String getSGpu()
  {
    return sGpu;
  }

  public void setSGpu(String sGpu)
  {
    this.sGpu = sGpu;
  }

  public int getIHWACC()
  {
    return iHWACC;
  }

  public void setIHWACC(int iHWACC)
  {
    this.iHWACC = iHWACC;
  }

  /**
   * Requires the same class, then checks all fourteen fields with JceUtil in tag order, stopping
   * at the first field that fails.
   */
  public boolean equals(Object o)
  {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    GetPushInfoReq other = (GetPushInfoReq)o;
    return (JceUtil.a(this.user, other.user) && JceUtil.a(this.lRoomId, other.lRoomId) && JceUtil.a(this.bCreateNew, other.bCreateNew) && JceUtil.a(this.bKickOther, other.bKickOther) && JceUtil.a(this.eUseType, other.eUseType) && JceUtil.a(this.tStreamInfo, other.tStreamInfo) && JceUtil.a((Object) this.sRegion, (Object) other.sRegion) && JceUtil.a((Object) this.sNetwork, (Object) other.sNetwork) && JceUtil.a((Object) this.sNetvender, (Object) other.sNetvender) && JceUtil.a((Object) this.sDevice, (Object) other.sDevice) && JceUtil.a((Object) this.sCpu, (Object) other.sCpu) && JceUtil.a(this.iMem, other.iMem) && JceUtil.a((Object) this.sGpu, (Object) other.sGpu) && JceUtil.a(this.iHWACC, other.iHWACC));
  }

  public int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception ex)
    {
      ex.printStackTrace();
    }
    return 0;
  }

  /**
   * Returns the superclass clone, or null when CloneNotSupportedException is thrown, because the
   * empty catch drops it.
   */
  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
    }

    return o;
  }

  /**
   * The numeric and boolean fields at tags 1 to 4, 11 and 13 are always written. user, tStreamInfo
   * and the six strings go out only when non-null. For example, a default instance has user and
   * tStreamInfo null, so the first tag it emits is 1 and tag 5 is absent.
   */
  public void writeTo(com.duowan.taf.jce.JceOutputStream _os)
  {
    if (this.user != null)
    {
      _os.a(this.user, 0);
    }
    _os.a(this.lRoomId, 1);
    _os.a(this.bCreateNew, 2);
    _os.a(this.bKickOther, 3);
    _os.a(this.eUseType, 4);
    if (this.tStreamInfo != null)
    {
      _os.a(this.tStreamInfo, 5);
    }
    if (this.sRegion != null)
    {
      _os.c(this.sRegion, 6);
    }
    if (this.sNetwork != null)
    {
      _os.c(this.sNetwork, 7);
    }
    if (this.sNetvender != null)
    {
      _os.c(this.sNetvender, 8);
    }
    if (this.sDevice != null)
    {
      _os.c(this.sDevice, 9);
    }
    if (this.sCpu != null)
    {
      _os.c(this.sCpu, 10);
    }
    _os.a(this.iMem, 11);
    if (this.sGpu != null)
    {
      _os.c(this.sGpu, 12);
    }
    _os.a(this.iHWACC, 13);
  }

  static int cache_eUseType;

  /**
   * These prototypes are built on the first readFrom and then reused by every instance for all
   * later reads.
   */
  static UserId cache_user;

  static StreamInfo cache_tStreamInfo;

  /**
   * Mirrors writeTo's tag order. The user and stream info reads receive the static prototypes,
   * while each numeric and boolean read passes the field's current value with its tag.
   */
  public void readFrom(com.duowan.taf.jce.JceInputStream _is)
  {
    if (cache_user == null)
    {
      cache_user = new UserId();
    }
    this.setUser((UserId)_is.b(cache_user, 0, false));
    this.setLRoomId(_is.a(this.lRoomId, 1, false));
    this.setBCreateNew(_is.a(this.bCreateNew, 2, false));
    this.setBKickOther(_is.a(this.bKickOther, 3, false));
    this.setEUseType(_is.a(this.eUseType, 4, false));
    if (cache_tStreamInfo == null)
    {
      cache_tStreamInfo = new StreamInfo();
    }
    this.setTStreamInfo((StreamInfo)_is.b(cache_tStreamInfo, 5, false));
    // Unlike the other reads, the string reads pass only a tag and a flag, with no current value.
    this.setSRegion(_is.a(6, false));
    this.setSNetwork(_is.a(7, false));
    this.setSNetvender(_is.a(8, false));
    this.setSDevice(_is.a(9, false));
    this.setSCpu(_is.a(10, false));
    this.setIMem(_is.a(this.iMem, 11, false));
    this.setSGpu(_is.a(12, false));
    this.setIHWACC(_is.a(this.iHWACC, 13, false));
  }

  /**
   * Lists all fourteen fields by name, in tag order, through a JceDisplayer on the given builder
   * and indent level.
   */
  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.a(this.user, "user");
    _ds.a(this.lRoomId, "lRoomId");
    _ds.a(this.bCreateNew, "bCreateNew");
    _ds.a(this.bKickOther, "bKickOther");
    _ds.a(this.eUseType, "eUseType");
    _ds.a(this.tStreamInfo, "tStreamInfo");
    _ds.a(this.sRegion, "sRegion");
    _ds.a(this.sNetwork, "sNetwork");
    _ds.a(this.sNetvender, "sNetvender");
    _ds.a(this.sDevice, "sDevice");
    _ds.a(this.sCpu, "sCpu");
    _ds.a(this.iMem, "iMem");
    _ds.a(this.sGpu, "sGpu");
    _ds.a(this.iHWACC, "iHWACC");
  }

  /**
   * The short name carries the Nimo prefix, and fullClassName below adds a further package-style
   * prefix in front of it.
   */
  public String className() {
    return "Nimo.GetPushInfoReq";
  }

  public String fullClassName() {
    return "com.duowan.Nimo.GetPushInfoReq";
  }
}
