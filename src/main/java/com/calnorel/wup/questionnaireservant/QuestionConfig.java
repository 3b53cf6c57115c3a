/*
 * Holds an int question ID, a title string, a String-to-String map and a list of OptionConfig
 * entries, and converts them to and from JCE tagged form under tags 0 to 3. readFrom decodes the
 * map and the list through two static prototypes, and each list element is decoded by
 * OptionConfig's own readFrom. ContentQuestionnaireNotice holds lists of these, and the Parcelable
 * methods carry the same JCE bytes through a Parcel.
 */
package com.calnorel.wup.questionnaireservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 *子问卷规范
 */
public class QuestionConfig extends JceStruct implements Cloneable,Parcelable
{

    /**
     *题目id
     */
	public int iId = 0;
    /**
     *题目内容
     */
	public String sTitle = "";
    /**
     *题目多语言
     */
	public Map<String, String> mTitleLang = null;
    /**
     *选项列表
     */
	public ArrayList<OptionConfig> vOption = null;

    

    /**
     * Passes each field's initial value back through its setter, leaving ID 0, an empty title and
     * a null map and list.
     */
    public QuestionConfig()
    {
        setIId(this.iId);
        setSTitle(this.sTitle);
        setMTitleLang(this.mTitleLang);
        setVOption(this.vOption);
    }

	public QuestionConfig(int iId, String sTitle, Map<String, String> mTitleLang, ArrayList<OptionConfig> vOption) {
		setIId(iId);
		setSTitle(sTitle);
		setMTitleLang(mTitleLang);
		setVOption(vOption);
	}

    public String className()
    {
    	return "Nimo.QuestionConfig";
	}

	/**
	 * Returns super.clone(), or null if CloneNotSupportedException is thrown and swallowed.
	 */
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
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.mTitleLang, "mTitleLang");
		_ds.display(this.vOption, "vOption");
    }

    @Override
    public boolean equals(Object o) 
    {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuestionConfig other = (QuestionConfig) o;
        return 
				JceUtil.equals(this.iId, other.iId)
				&& JceUtil.equals(this.sTitle, other.sTitle)
				&& JceUtil.equals(this.mTitleLang, other.mTitleLang)
				&& JceUtil.equals(this.vOption, other.vOption)
		;
    }

    public String fullClassName()
    {
    	return "com.calnorel.wup.questionnaireservant.QuestionConfig";
	}

	/** 
	 *题目id
     */
	public int getIId() {
		return iId;
	}

	/** 
	 *题目多语言
     */
	public Map<String, String> getMTitleLang() {
		return mTitleLang;
	}

	/** 
	 *题目内容
     */
	public String getSTitle() {
		return sTitle;
	}

	/** 
	 *选项列表
     */
	public ArrayList<OptionConfig> getVOption() {
		return vOption;
	}

    @Override
	public int hashCode() {
		// Combines the hashes of the four fields that equals compares, so equal objects hash
		// alike.
		int[] arr = new int[]{ 
				JceUtil.hashCode(this.iId)
				, JceUtil.hashCode(this.sTitle)
				, JceUtil.hashCode(this.mTitleLang)
				, JceUtil.hashCode(this.vOption)
		};
		return Arrays.hashCode(arr);
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
		// The current ID serves as the fallback when optional tag 0 is absent.
		setIId(_is.read(this.iId, 0, false));
		setSTitle(_is.readString(1, false));
        // One String-to-String entry gives the reader the key and value types for tag 2; the map
        // is built once and shared.
        if (cachedMTitleLang == null) {
			cachedMTitleLang = new HashMap<String, String>();
            cachedMTitleLang.put("", "");
		}
		setMTitleLang((Map<String, String>) _is.read(cachedMTitleLang, 2, false));
        // A prototype list holding one OptionConfig makes the reader decode tag 3 elements as
        // OptionConfig structs, each read through OptionConfig.readFrom.
        if (cachedVOption == null) {
			cachedVOption = new ArrayList<OptionConfig>();
            OptionConfig jceEleTmp = new OptionConfig();
            cachedVOption.add(jceEleTmp);
		}
		// Tags are read in ascending order, matching writeTo; changing a tag number on one side
		// alone would misplace or drop the field.
		setVOption((ArrayList<OptionConfig>) _is.read(cachedVOption, 3, false));
    }

	/** 
	 *题目id
     */
	public void setIId(int iId) {
		this.iId = iId;
	}

	/** 
	 *题目多语言
     */
	public void setMTitleLang(Map<String, String> mTitleLang) {
		this.mTitleLang = mTitleLang;
	}

	/** 
	 *题目内容
     */
	public void setSTitle(String sTitle) {
		this.sTitle = sTitle;
	}

	/** 
	 *选项列表
     */
	public void setVOption(ArrayList<OptionConfig> vOption) {
		this.vOption = vOption;
	}

    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // The ID is always written; title, map and option list are each written only when
        // non-null.
        _os.write(this.iId, 0);
        if (null != this.sTitle) 
        {
            _os.write(this.sTitle, 1);
        }
        if (null != this.mTitleLang) 
        {
            _os.write(this.mTitleLang, 2);
        }
        if (null != this.vOption) 
        {
            _os.write(this.vOption, 3);
        }
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		 // Encodes through writeTo and stores the bytes as one parcel array; the flags argument is
		 // ignored.
		 JceOutputStream _os = new JceOutputStream();
		 writeTo(_os);
		 parcel.writeByteArray(_os.toByteArray());
	}

	/**
	 * Rebuilds a QuestionConfig by wrapping the parcel's bytes in a JceInputStream and running
	 * readFrom on a default instance.
	 */
	public static final Parcelable.Creator<QuestionConfig> CREATOR = new Parcelable.Creator<QuestionConfig>() {
		 @Override
		 public QuestionConfig createFromParcel(Parcel parcel) {
			 byte[] bytes = parcel.createByteArray();
			 JceInputStream is = new JceInputStream();
			 is.warp(bytes);
			 QuestionConfig questionConfig = new QuestionConfig();
			 questionConfig.readFrom(is);
		     return questionConfig;
		 }

		 @Override
		 public QuestionConfig[] newArray(int i) {
			return new QuestionConfig[i];
		 }
	};

	/**
	 * Static map prototype, created on the first decode and shared by all instances.
	 */
	static Map<String, String> cachedMTitleLang;

	/**
	 * Static list prototype for tag 3, also created lazily on the first decode.
	 */
	static ArrayList<OptionConfig> cachedVOption;
}
