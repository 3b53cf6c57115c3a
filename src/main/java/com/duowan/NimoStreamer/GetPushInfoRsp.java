/*
 * Carries the reply to a push-info request: a URL base, a code, two blacklist-interception ints, a
 * list of CdnPushInfo entries, and a token with an int time, numbered 0 to 6 in the stream.
 * writeTo and readFrom convert between these fields and JCE streams, and the Parcelable support is
 * built on them. writeToParcel stores the writeTo bytes as one byte array, and CREATOR reads that
 * array back into a fresh instance through readFrom. A static list prototype, cache_vInfos, is
 * built by the first readFrom and shared afterwards.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import com.dallevex.nimogameassist.bean.response.CdnPushInfo;

/**
 * 获取推流地址信息的response接口
 */
public class GetPushInfoRsp  extends JceStruct implements Parcelable, Cloneable {

    /**
     * Rebuilds a response from a parcel by reading exactly the one byte array that writeToParcel
     * wrote, so the two must stay in step; no other parcel data is read.
     */
    public static final Parcelable.Creator<GetPushInfoRsp> CREATOR = new Parcelable.Creator<GetPushInfoRsp>()
	{
		public GetPushInfoRsp createFromParcel(Parcel parcel)
		{
			byte[] data = parcel.createByteArray();
			JceInputStream input = new JceInputStream();
			input.a(data);
			GetPushInfoRsp result = new GetPushInfoRsp();
			result.readFrom(input);
			return result;
		}
		
		// Returns an array of length i whose slots are all null.
		public GetPushInfoRsp[] newArray(int i )
		{
			return new GetPushInfoRsp[i];
		}
	};

    /**
     * String fields default to empty strings and are written unless a caller sets them to null.
     */
    public String sUrlBase 					= ""; 
    public String sCode 					= "";
    public int  iBlacklistInterceptType 		= 0;
    public int  iBlacklistInterceptFinishTime 	= 0;
    /**
     * Shared by all instances: built once by the first readFrom with a single CdnPushInfo element,
     * then passed to the read of field 4 in place of vInfos.
     */
    static ArrayList<CdnPushInfo> cache_vInfos;
	/**
	 * Null until it is set or read, and writeTo leaves out field 4 while it is null.
	 */
	public ArrayList<CdnPushInfo> vInfos    	= null; 
	public String sHuyaToken 				= "";
	public int  iHuyaTokenTime 				= 0;
    
    /**
     * The setters receive the already initialized fields, so a new response keeps the declared
     * defaults.
     */
    public GetPushInfoRsp()
    {

        setSUrlBase(this.sUrlBase);
        setSCode(this.sCode);
        setIBlacklistInterceptType(this.iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
        setVInfos(this.vInfos);
        setSHuyaToken(this.sHuyaToken);
        setIHuyaTokenTime(this.iHuyaTokenTime);

    }
    public GetPushInfoRsp(String sUrlBase, String sCode, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime, ArrayList<CdnPushInfo> vInfos,
    	String sHuyaToken, int iHuyaTokenTime)
	{
        setSUrlBase(sUrlBase);
        setSCode(sCode);
        setIBlacklistInterceptType(iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
        setVInfos(vInfos);
        setSHuyaToken(sHuyaToken);
        setIHuyaTokenTime(iHuyaTokenTime);
    }

    public String getSUrlBase()
     {
         return this.sUrlBase;
     }
     
     public void setSUrlBase(String sUrlBase)
     {
         this.sUrlBase = sUrlBase;
     }
    public String getSCode()
     {
         return this.sCode;
     }
     
     public void setSCode(String sCode)
     {
         this.sCode = sCode;
     }
    public int getIBlacklistInterceptType()
     {
         return this.iBlacklistInterceptType;
     }
     
     public void setIBlacklistInterceptType(int iBlacklistInterceptType)
     {
         this.iBlacklistInterceptType = iBlacklistInterceptType;
     }
    public int getIBlacklistInterceptFinishTime()
     {
         return this.iBlacklistInterceptFinishTime;
     }
     
     public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime)
     {
         this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
     }
    public ArrayList<CdnPushInfo> getVInfos()
     {
         return this.vInfos;
     }
     
     public void setVInfos(ArrayList<CdnPushInfo> vInfos)
     {
         this.vInfos = vInfos;
     }
	 public String getSHuyaToken()
     {
         return this.sHuyaToken;
     }
     
     public void setSHuyaToken(String sHuyaToken)
     {
         this.sHuyaToken = sHuyaToken;
     }
    public int getIHuyaTokenTime()
     {
         return this.iHuyaTokenTime;
     }
     
     public void setIHuyaTokenTime(int iHuyaTokenTime)
     {
         this.iHuyaTokenTime = iHuyaTokenTime;
     }
    /**
     * Equality needs the exact same class and all seven fields to match; the list and the strings
     * are compared as Object.
     */
    public boolean equals(Object o)
 	{
	     if (this == o) return true;
	     if (o == null || getClass() != o.getClass()) return false;
	     GetPushInfoRsp other = (GetPushInfoRsp) o;
	     
	     return (
                JceUtil.a((Object) this.sUrlBase, (Object) other.sUrlBase)		
                && JceUtil.a((Object) this.sCode, (Object) other.sCode)		
                && JceUtil.a(this.iBlacklistInterceptType, other.iBlacklistInterceptType)		
                && JceUtil.a(this.iBlacklistInterceptFinishTime, other.iBlacklistInterceptFinishTime)		
                && JceUtil.a((Object) this.vInfos, (Object) other.vInfos)
                && JceUtil.a((Object) this.sHuyaToken, (Object) other.sHuyaToken)
                && JceUtil.a(this.iHuyaTokenTime, other.iHuyaTokenTime)
		);
    }
    
    /**
     * Hashes the same seven fields as equals, in the same order, through Arrays.hashCode.
     */
    public int hashCode()
    {
        return Arrays.hashCode(new int[]{					
                JceUtil.a(this.sUrlBase)				
                ,JceUtil.a(this.sCode)				
                ,JceUtil.a(this.iBlacklistInterceptType)				
                ,JceUtil.a(this.iBlacklistInterceptFinishTime)				
                ,JceUtil.a(this.vInfos)
                ,JceUtil.a(this.sHuyaToken)
                ,JceUtil.a(this.iHuyaTokenTime)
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
     * Serializes with writeTo into a fresh JceOutputStream and writes the resulting bytes as a
     * single array; flags is not used.
     */
    @Override
	public void writeToParcel(Parcel dest, int flags)
	{
		JceOutputStream output = new JceOutputStream();
		this.writeTo(output);
		byte[] buf = output.b();
		dest.writeByteArray(buf);
	}

    /**
     * Returns 0 because the parcel content holds no file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }
    
    /**
     * Null strings and a null list are skipped, while the three int fields are always written,
     * under 2, 3 and 6.
     */
    public void writeTo(JceOutputStream _os)
    {	
        if (null != this.sUrlBase) {
            _os.c(this.sUrlBase, 0);
        }
        if (null != this.sCode) {
            _os.c(this.sCode, 1);
        }
        _os.a(this.iBlacklistInterceptType, 2);
        _os.a(this.iBlacklistInterceptFinishTime, 3);
        if (null != this.vInfos) {
            _os.a(this.vInfos, 4);
        }
        if (null != this.sHuyaToken) {
            _os.c(this.sHuyaToken, 5);
        }
        _os.a(this.iHuyaTokenTime, 6);
    }
    
    /**
     * Reads the numbers 0 to 6 in the order writeTo writes them, and the ints pass their current
     * value in along with the number.
     */
    public void readFrom(JceInputStream _is)
    {
        this.setSUrlBase(_is.a(0, false));
        this.setSCode(_is.a(1, false));
        this.setIBlacklistInterceptType(_is.a(this.iBlacklistInterceptType, 2, false));
        this.setIBlacklistInterceptFinishTime(_is.a(this.iBlacklistInterceptFinishTime, 3, false));
        // The one-element list is built only once, and every later read passes that same list
        // object.
        if (null == cache_vInfos) {
            cache_vInfos = new ArrayList<CdnPushInfo>();
            CdnPushInfo info = new CdnPushInfo();
            cache_vInfos.add(info);
        }
        // The result is cast to ArrayList<CdnPushInfo> without a type check before it is stored.
        this.setVInfos((ArrayList<CdnPushInfo>) _is.a((Object) cache_vInfos, 4, false));
        this.setSHuyaToken(_is.a(5, false));
        this.setIHuyaTokenTime(_is.a(this.iHuyaTokenTime, 6, false));
    }
    
    public void display(StringBuilder _os, int _level) 
    {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUrlBase, "sUrlBase");
        _ds.a(this.sCode, "sCode");
        _ds.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
        _ds.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
        _ds.a(this.vInfos, "vInfos");
        _ds.a(this.sHuyaToken, "sHuyaToken");
        _ds.a(this.iHuyaTokenTime, "iHuyaTokenTime");
    }
    
    /**
     * Both names are literal strings, so renaming or moving this class leaves them unchanged.
     */
    public String className()
    {
        return "Nimo.GetPushInfoRsp";
    }
    
    public String fullClassName()
    {
        return "com.duowan.NimoStreamer.GetPushInfoRsp";
    }
}
