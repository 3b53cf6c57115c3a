/*
 * Holds an int option ID, an option string and a String-to-String map, and converts them to and
 * from JCE tagged form under tags 0, 1 and 2. QuestionConfig decodes lists of these through its
 * own prototype, and the Parcelable methods pass the same JCE bytes through a Parcel.
 */
package com.calnorel.wup.questionnaireservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 *题目选项规范
 */
public class OptionConfig extends JceStruct implements Cloneable,Parcelable
{

    /**
     *选项id
     */
	public int iId = 0;
    /**
     *选项内容
     */
	public String sOption = "";
    /**
     *选项多语言
     */
	public Map<String, String> mOptionLang = null;

    

    /**
     * Reapplies the field initializers through the setters, so a fresh instance has ID 0, an empty
     * option string and a null map.
     */
    public OptionConfig()
    {
        setIId(this.iId);
        setSOption(this.sOption);
        setMOptionLang(this.mOptionLang);
    }

	public OptionConfig(int iId, String sOption, Map<String, String> mOptionLang) {
		setIId(iId);
		setSOption(sOption);
		setMOptionLang(mOptionLang);
	}

    public String className()
    {
    	return "Nimo.OptionConfig";
	}

	@Override
	public Object clone()
    {
        Object o = null;
        try
        {
            o = super.clone();
        }
        catch(CloneNotSupportedException e)
        {
        	
        }
        return o;
	}

	@Override
    public void display(StringBuilder sb, int level)
    {
		JceDisplayer _ds = new JceDisplayer(sb, level);
		_ds.display(this.iId, "iId");
		_ds.display(this.sOption, "sOption");
		_ds.display(this.mOptionLang, "mOptionLang");
    }

    @Override
    public boolean equals(Object o) 
    {
        if (this == o) return true;
        // Equality needs the exact same class and matching ID, option string and map through
        // JceUtil.equals.
        if (o == null || getClass() != o.getClass()) return false;

        OptionConfig other = (OptionConfig) o;
        return 
				JceUtil.equals(this.iId, other.iId)
				&& JceUtil.equals(this.sOption, other.sOption)
				&& JceUtil.equals(this.mOptionLang, other.mOptionLang)
		;
    }

    public String fullClassName()
    {
    	return "com.calnorel.wup.questionnaireservant.OptionConfig";
	}

	/** 
	 *选项id
     */
	public int getIId() {
		return iId;
	}

	/** 
	 *选项多语言
     */
	public Map<String, String> getMOptionLang() {
		return mOptionLang;
	}

	/** 
	 *选项内容
     */
	public String getSOption() {
		return sOption;
	}

    @Override
	public int hashCode() {
		int[] arr = new int[]{ 
				JceUtil.hashCode(this.iId)
				, JceUtil.hashCode(this.sOption)
				, JceUtil.hashCode(this.mOptionLang)
		};
		return Arrays.hashCode(arr);
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
		// The current ID is passed as the fallback for an absent optional tag 0.
		setIId(_is.read(this.iId, 0, false));
		setSOption(_is.readString(1, false));
        // The prototype map gets one String key and String value so the reader can decode tag 2 as
        // a String-to-String map; it is static and shared by all instances.
        if (cachedMOptionLang == null) {
			cachedMOptionLang = new HashMap<String, String>();
            cachedMOptionLang.put("", "");
		}
		// The decoded map replaces the field; the prototype itself is only a type template and is
		// not stored in the field.
		setMOptionLang((Map<String, String>) _is.read(cachedMOptionLang, 2, false));
    }

	/** 
	 *选项id
     */
	public void setIId(int iId) {
		this.iId = iId;
	}

	/** 
	 *选项多语言
     */
	public void setMOptionLang(Map<String, String> mOptionLang) {
		this.mOptionLang = mOptionLang;
	}

	/** 
	 *选项内容
     */
	public void setSOption(String sOption) {
		this.sOption = sOption;
	}

    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // The ID is always written; the string and map are written only when non-null, so a null
        // map leaves tag 2 out of the output.
        _os.write(this.iId, 0);
        if (null != this.sOption) 
        {
            _os.write(this.sOption, 1);
        }
        if (null != this.mOptionLang) 
        {
            _os.write(this.mOptionLang, 2);
        }
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		 // Encodes the struct with writeTo and places the bytes in the parcel as one array; the
		 // flags argument is unused.
		 JceOutputStream _os = new JceOutputStream();
		 writeTo(_os);
		 parcel.writeByteArray(_os.toByteArray());
	}

	/**
	 * Decodes the parcel's byte array back through readFrom into a new default OptionConfig.
	 */
	public static final Parcelable.Creator<OptionConfig> CREATOR = new Parcelable.Creator<OptionConfig>() {
		 @Override
		 public OptionConfig createFromParcel(Parcel parcel) {
			 byte[] bytes = parcel.createByteArray();
			 JceInputStream is = new JceInputStream();
			 is.warp(bytes);
			 OptionConfig optionConfig = new OptionConfig();
			 optionConfig.readFrom(is);
		     return optionConfig;
		 }

		 @Override
		 public OptionConfig[] newArray(int i) {
			return new OptionConfig[i];
		 }
	};

	/**
	 * Static map prototype created by the first readFrom call and reused afterwards.
	 */
	static Map<String, String> cachedMOptionLang;
}
