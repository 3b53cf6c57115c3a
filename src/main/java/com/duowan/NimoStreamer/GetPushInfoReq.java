/*
 * Carries the user, room, stream-type, stream and device fields of a push-info request and
 * converts them to and from JCE streams. Callers fill the public fields directly, through the
 * setters or through the 15-argument constructor. writeTo then emits each field under a fixed
 * number from 0 to 14, and readFrom reads the same numbers back in the same order into the
 * setters. Two static prototype objects, cache_user and cache_tStreamInfo, are created by the
 * first readFrom and shared by all instances afterwards. equals and hashCode both cover all 15
 * fields, and display prints them by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import com.calnorel.wup.nimobase.UserId;

/**
 * 获取推流地址信息的request接口
 */
public class GetPushInfoReq  extends JceStruct implements Cloneable {

    /**
     * Shared by every instance and every read: it is created once by the first readFrom and then
     * passed to the read of field 0 in place of user.
     */
    static UserId cache_user;
    /**
     * Null by default, and writeTo leaves out field 0 for as long as it stays null.
     */
    public UserId user 			= null; 
    public long   lRoomId		= 0;
    /**
     * Starts as true, the only boolean here that starts set, so it is written as true unless a
     * caller clears it.
     */
    public boolean bCreateNew   = true; 
    public boolean bKickOther 	= false;
    /**
     * Starts as the int value of EPushUrlType.EPUSH_APP; the field holds that int rather than the
     * enum, and the int is what goes out as field 4.
     */
    public int 	  eUseType  	= EPushUrlType.EPUSH_APP.value();
    /**
     * Works like cache_user: one shared instance, created by the first readFrom and handed to the
     * read of field 5.
     */
    static StreamInfo cache_tStreamInfo;
	public StreamInfo tStreamInfo = null;  
	/**
	 * The string fields start as empty strings, so writeTo includes them unless a caller sets one
	 * to null.
	 */
	public String 	sRegion	 	= "";
	public String 	sNetwork 	= "";
	public String 	sNetvender 	= "";
	public String 	sDevice		= "";
	public String 	sCpu		= "";
	public int 	  	iMem		= 0;
	public String 	sGpu		= "";
	public int 	  	iHWACC 		= 0;
	public boolean bNotRepush   = false; // 推流中不会重复推流
    
    /**
     * The field initializers have already run, so passing each field to its own setter leaves
     * every declared default in place.
     */
    public GetPushInfoReq()
    {

        setUser(this.user);
        setLRoomId(this.lRoomId);
        setBCreateNew(this.bCreateNew);
        setBKickOther(this.bKickOther);
        setEUseType(this.eUseType);
        setTStreamInfo(this.tStreamInfo);
        setSRegion(this.sRegion);
        setSNetwork(this.sNetwork);
        setSNetvender(this.sNetvender);
        setSDevice(this.sDevice);
        setSCpu(this.sCpu);
        setIMem(this.iMem);
        setSGpu(this.sGpu);
        setIHWACC(this.iHWACC);
        setBNotRepush(this.bNotRepush);

    }
    /**
     * Assigns every argument through its setter in declaration order; null objects and strings are
     * stored as given and are then skipped by writeTo.
     */
    public GetPushInfoReq(UserId user, long lRoomId, boolean bCreateNew, boolean bKickOther, int eUseType, StreamInfo tStreamInfo,
						  String sRegion, String sNetwork, String sNetvender, String sDevice, String sCpu, int iMem, String sGpu, int iHWACC, boolean bNotRepush)
	{
        setUser(user);
        setLRoomId(lRoomId);
        setBCreateNew(bCreateNew);
        setBKickOther(bKickOther);
        setEUseType(eUseType);
        setTStreamInfo(tStreamInfo);
        setSRegion(sRegion);
        setSNetwork(sNetwork);
        setSNetvender(sNetvender);
        setSDevice(sDevice);
        setSCpu(sCpu);
        setIMem(iMem);
        setSGpu(sGpu);
        setIHWACC(iHWACC);
        setBNotRepush(bNotRepush);
    }

    public UserId getUser()
     {
         return this.user;
     }
     
     public void setUser(UserId user)
     {
         this.user = user;
     }
    public long getLRoomId()
     {
         return this.lRoomId;
     }
     
     public void setLRoomId(long lRoomId)
     {
         this.lRoomId = lRoomId;
     }
    public boolean getBCreateNew()
     {
         return this.bCreateNew;
     }
     
     public void setBCreateNew(boolean bCreateNew)
     {
         this.bCreateNew = bCreateNew;
     }
    public boolean getBKickOther()
     {
         return this.bKickOther;
     }
     
     public void setBKickOther(boolean bKickOther)
     {
         this.bKickOther = bKickOther;
     }
    public int getEUseType()
     {
         return this.eUseType;
     }
     
     public void setEUseType(int eUseType)
     {
         this.eUseType = eUseType;
     }
    public StreamInfo getTStreamInfo()
     {
         return this.tStreamInfo;
     }
     
     public void setTStreamInfo(StreamInfo tStreamInfo)
     {
         this.tStreamInfo = tStreamInfo;
     }
    public String getSRegion()
     {
         return this.sRegion;
     }
     
     public void setSRegion(String sRegion)
     {
         this.sRegion = sRegion;
     }
    public String getSNetwork()
     {
         return this.sNetwork;
     }
     
     public void setSNetwork(String sNetwork)
     {
         this.sNetwork = sNetwork;
     }
    public String getSNetvender()
     {
         return this.sNetvender;
     }
     
     public void setSNetvender(String sNetvender)
     {
         this.sNetvender = sNetvender;
     }
    public String getSDevice()
     {
         return this.sDevice;
     }
     
     public void setSDevice(String sDevice)
     {
         this.sDevice = sDevice;
     }
    public String getSCpu()
     {
         return this.sCpu;
     }
     
     public void setSCpu(String sCpu)
     {
         this.sCpu = sCpu;
     }
    public int getIMem()
     {
         return this.iMem;
     }
     
     public void setIMem(int iMem)
     {
         this.iMem = iMem;
     }
    public String getSGpu()
     {
         return this.sGpu;
     }
     
     public void setSGpu(String sGpu)
     {
         this.sGpu = sGpu;
     }
    public int getIHWACC()
     {
         return this.iHWACC;
     }
     
     public void setIHWACC(int iHWACC)
     {
         this.iHWACC = iHWACC;
     }
    public boolean getBNotRepush()
     {
         return this.bNotRepush;
     }
     
     public void setBNotRepush(boolean bNotRepush)
     {
         this.bNotRepush = bNotRepush;
     }
    /**
     * Two requests are equal only when their runtime classes match exactly and all 15 fields
     * compare equal, so an instance of a subclass never equals one of this class.
     */
    public boolean equals(Object o)
 	{
	     if (this == o) return true;
	     if (o == null || getClass() != o.getClass()) return false;
	     GetPushInfoReq other = (GetPushInfoReq) o;
	     
	     // Casting the strings to Object makes the compiler pick an Object-typed overload of the
	     // comparison for those fields.
	     return (
                JceUtil.a(this.user, other.user)		
                && JceUtil.a(this.lRoomId, other.lRoomId)		
                && JceUtil.a(this.bCreateNew, other.bCreateNew)		
                && JceUtil.a(this.bKickOther, other.bKickOther)		
                && JceUtil.a(this.eUseType, other.eUseType)		
                && JceUtil.a(this.tStreamInfo, other.tStreamInfo)		
                && JceUtil.a((Object) this.sRegion, (Object) other.sRegion)		
                && JceUtil.a((Object) this.sNetwork, (Object) other.sNetwork)		
                && JceUtil.a((Object) this.sNetvender, (Object) other.sNetvender)		
                && JceUtil.a((Object) this.sDevice, (Object) other.sDevice)		
                && JceUtil.a((Object) this.sCpu, (Object) other.sCpu)		
                && JceUtil.a(this.iMem, other.iMem)		
                && JceUtil.a((Object) this.sGpu, (Object) other.sGpu)		
                && JceUtil.a(this.iHWACC, other.iHWACC)		
                && JceUtil.a(this.bNotRepush, other.bNotRepush)
		);
    }
    
    /**
     * Puts one int per field, in the same 15-field order as equals, into an array and hashes it
     * with Arrays.hashCode, so the result depends on both the values and their positions.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{					
                JceUtil.a(this.user)				
                ,JceUtil.a(this.lRoomId)				
                ,JceUtil.a(this.bCreateNew)				
                ,JceUtil.a(this.bKickOther)				
                ,JceUtil.a(this.eUseType)				
                ,JceUtil.a(this.tStreamInfo)				
                ,JceUtil.a(this.sRegion)				
                ,JceUtil.a(this.sNetwork)				
                ,JceUtil.a(this.sNetvender)				
                ,JceUtil.a(this.sDevice)				
                ,JceUtil.a(this.sCpu)				
                ,JceUtil.a(this.iMem)				
                ,JceUtil.a(this.sGpu)				
                ,JceUtil.a(this.iHWACC)				
                ,JceUtil.a(this.bNotRepush)
            });
    }
	@Override
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
		}
		return o;
	}
    /**
     * Writes the fields under the numbers 0 to 14, and readFrom pairs each field with the same
     * number, so a number must change on both sides together or not at all.
     */
    public void writeTo(JceOutputStream _os)
    {	
        // Reference fields that are null are left out of the stream entirely rather than written
        // as empty.
        if (null != this.user) {
            _os.a(this.user, 0);
        }
        // Primitive fields have no null state, so they are written every time, including zero and
        // false.
        _os.a(this.lRoomId, 1);
        _os.a(this.bCreateNew, 2);
        _os.a(this.bKickOther, 3);
        _os.a(this.eUseType, 4);
        if (null != this.tStreamInfo) {
            _os.a(this.tStreamInfo, 5);
        }
        if (null != this.sRegion) {
            _os.c(this.sRegion, 6);
        }
        if (null != this.sNetwork) {
            _os.c(this.sNetwork, 7);
        }
        if (null != this.sNetvender) {
            _os.c(this.sNetvender, 8);
        }
        if (null != this.sDevice) {
            _os.c(this.sDevice, 9);
        }
        if (null != this.sCpu) {
            _os.c(this.sCpu, 10);
        }
        _os.a(this.iMem, 11);
        if (null != this.sGpu) {
            _os.c(this.sGpu, 12);
        }
        _os.a(this.iHWACC, 13);
        _os.a(this.bNotRepush, 14);
    }
    
    /**
     * Reads fields 0 to 14 in the order writeTo writes them, passes false as the last argument on
     * every read and stores each result through its setter.
     */
    public void readFrom(JceInputStream _is)
    {
        // The prototype is created lazily here, so the first read pays for it and later reads pass
        // the same UserId object.
        if (null == cache_user) {
            cache_user = new UserId();
        }
        this.setUser((UserId) _is.b(cache_user, 0, false));
        // For numeric and boolean fields the current value goes in with the number; on a fresh
        // object that is the declared default, for example true for field 2.
        this.setLRoomId(_is.a(this.lRoomId, 1, false));
        this.setBCreateNew(_is.a(this.bCreateNew, 2, false));
        this.setBKickOther(_is.a(this.bKickOther, 3, false));
        this.setEUseType(_is.a(this.eUseType, 4, false));
        if (null == cache_tStreamInfo) {
            cache_tStreamInfo = new StreamInfo();
        }
        this.setTStreamInfo((StreamInfo) _is.b(cache_tStreamInfo, 5, false));
        // String reads take only the number and the flag, and whatever they return replaces the
        // current string, including its empty default.
        this.setSRegion(_is.a( 6, false));
        this.setSNetwork(_is.a( 7, false));
        this.setSNetvender(_is.a( 8, false));
        this.setSDevice(_is.a( 9, false));
        this.setSCpu(_is.a( 10, false));
        this.setIMem(_is.a(this.iMem, 11, false));
        this.setSGpu(_is.a( 12, false));
        this.setIHWACC(_is.a(this.iHWACC, 13, false));
        this.setBNotRepush(_is.a(this.bNotRepush, 14, false));
    }
    
    /**
     * Passes _os and _level to a new JceDisplayer and hands it each field with its name, in
     * declaration order.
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
        _ds.a(this.bNotRepush, "bNotRepush");
    }
    
    /**
     * className and fullClassName return literal strings, so renaming or moving this class leaves
     * them unchanged.
     */
    public String className()
    {
        return "Nimo.GetPushInfoReq";
    }
    
    public String fullClassName()
    {
        return "com.duowan.Nimo.GetPushInfoReq";
    }
}
