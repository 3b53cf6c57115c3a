/*
 * Holds three long IDs, an int questionnaire ID, a list of QuestionConfig entries and a long
 * timestamp, and encodes them in JCE tagged form with tags 0 through 5 in field order. readFrom
 * decodes the list through a shared QuestionConfig prototype, and each decoded QuestionConfig in
 * turn decodes its own title map and OptionConfig list, so one read walks the full notice,
 * question and option tree. writeToParcel and CREATOR carry the same JCE bytes through an Android
 * Parcel as a single byte array.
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

/** 
 *问卷通知内容
 */
public class ContentQuestionnaireNotice extends JceStruct implements Cloneable,Parcelable
{

	/**
	 *用户ID
     */
	public long lUid = 0;
    /**
	 *房间ID
     */
	public long lRoomId = 0;
    /**
	 *主播ID
     */
	public long lAnchorUid = 0;
    /**
	 *问卷ID
     */
	public int iQuestionnaireId = 0;
    /**
	 *问卷内容
     */
	public ArrayList<QuestionConfig> vQuestion = null;
    /**
	 *时间戳
     */
	public long lTimestamp = 0;

    

    /**
     * Runs each field's initializer value back through its setter, leaving the IDs and timestamp
     * at 0 and the question list null.
     */
    public ContentQuestionnaireNotice()
    {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setIQuestionnaireId(this.iQuestionnaireId);
        setVQuestion(this.vQuestion);
        setLTimestamp(this.lTimestamp);
    }

	public ContentQuestionnaireNotice(long lUid, long lRoomId, long lAnchorUid, int iQuestionnaireId, ArrayList<QuestionConfig> vQuestion, long lTimestamp) {
		setLUid(lUid);
		setLRoomId(lRoomId);
		setLAnchorUid(lAnchorUid);
		setIQuestionnaireId(iQuestionnaireId);
		setVQuestion(vQuestion);
		setLTimestamp(lTimestamp);
	}

    public String className()
    {
    	return "Nimo.ContentQuestionnaireNotice";
	}

	/**
	 * Returns super.clone(), or null if CloneNotSupportedException is thrown.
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
		_ds.display(this.lUid, "lUid");
		_ds.display(this.lRoomId, "lRoomId");
		_ds.display(this.lAnchorUid, "lAnchorUid");
		_ds.display(this.iQuestionnaireId, "iQuestionnaireId");
		_ds.display(this.vQuestion, "vQuestion");
		_ds.display(this.lTimestamp, "lTimestamp");
    }

    @Override
    public boolean equals(Object o) 
    {
        if (this == o) return true;
        // Only an object of exactly this class can be equal; all six fields must then match
        // through JceUtil.equals.
        if (o == null || getClass() != o.getClass()) return false;

        ContentQuestionnaireNotice other = (ContentQuestionnaireNotice) o;
        return 
				JceUtil.equals(this.lUid, other.lUid)
				&& JceUtil.equals(this.lRoomId, other.lRoomId)
				&& JceUtil.equals(this.lAnchorUid, other.lAnchorUid)
				&& JceUtil.equals(this.iQuestionnaireId, other.iQuestionnaireId)
				&& JceUtil.equals(this.vQuestion, other.vQuestion)
				&& JceUtil.equals(this.lTimestamp, other.lTimestamp)
		;
    }

    public String fullClassName()
    {
    	return "com.calnorel.wup.questionnaireservant.ContentQuestionnaireNotice";
	}

	/** 
	 *问卷ID
     */
	public int getIQuestionnaireId() {
		return iQuestionnaireId;
	}

	/** 
	 *主播ID
     */
	public long getLAnchorUid() {
		return lAnchorUid;
	}

	/** 
	 *房间ID
     */
	public long getLRoomId() {
		return lRoomId;
	}

	/** 
	 *时间戳
     */
	public long getLTimestamp() {
		return lTimestamp;
	}

	/** 
	 *用户ID
     */
	public long getLUid() {
		return lUid;
	}

	/** 
	 *问卷内容
     */
	public ArrayList<QuestionConfig> getVQuestion() {
		return vQuestion;
	}

    @Override
	public int hashCode() {
		// Builds an array from the per-field hashes of the six fields used by equals and hashes
		// that array, which keeps hashCode consistent with equals.
		int[] arr = new int[]{ 
				JceUtil.hashCode(this.lUid)
				, JceUtil.hashCode(this.lRoomId)
				, JceUtil.hashCode(this.lAnchorUid)
				, JceUtil.hashCode(this.iQuestionnaireId)
				, JceUtil.hashCode(this.vQuestion)
				, JceUtil.hashCode(this.lTimestamp)
		};
		return Arrays.hashCode(arr);
    }
    
    @Override
    public void readFrom(JceInputStream _is) 
    {
		// Each long and int field passes its current value as the fallback for an optional tag
		// that is absent.
		setLUid(_is.read(this.lUid, 0, false));
		setLRoomId(_is.read(this.lRoomId, 1, false));
		setLAnchorUid(_is.read(this.lAnchorUid, 2, false));
		setIQuestionnaireId(_is.read(this.iQuestionnaireId, 3, false));
        // A one-element prototype list tells the reader to decode QuestionConfig structs at tag 4;
        // it is static, created once and shared across instances.
        if (cachedVQuestion == null) {
			cachedVQuestion = new ArrayList<QuestionConfig>();
            QuestionConfig jceEleTmp = new QuestionConfig();
            cachedVQuestion.add(jceEleTmp);
		}
		setVQuestion((ArrayList<QuestionConfig>) _is.read(cachedVQuestion, 4, false));
		setLTimestamp(_is.read(this.lTimestamp, 5, false));
    }

	/** 
	 *问卷ID
     */
	public void setIQuestionnaireId(int iQuestionnaireId) {
		this.iQuestionnaireId = iQuestionnaireId;
	}

	/** 
	 *主播ID
     */
	public void setLAnchorUid(long lAnchorUid) {
		this.lAnchorUid = lAnchorUid;
	}

	/** 
	 *房间ID
     */
	public void setLRoomId(long lRoomId) {
		this.lRoomId = lRoomId;
	}

	/** 
	 *时间戳
     */
	public void setLTimestamp(long lTimestamp) {
		this.lTimestamp = lTimestamp;
	}

	/** 
	 *用户ID
     */
	public void setLUid(long lUid) {
		this.lUid = lUid;
	}

	/** 
	 *问卷内容
     */
	public void setVQuestion(ArrayList<QuestionConfig> vQuestion) {
		this.vQuestion = vQuestion;
	}

    @Override
    public void writeTo(JceOutputStream _os) 
    {
        // The four numeric fields and the timestamp are always written, even when 0, while the
        // question list under tag 4 is skipped when null.
        _os.write(this.lUid, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lAnchorUid, 2);
        _os.write(this.iQuestionnaireId, 3);
        if (null != this.vQuestion) 
        {
            _os.write(this.vQuestion, 4);
        }
        _os.write(this.lTimestamp, 5);
    }

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		 // Serializes through writeTo and stores the result as one byte array; the flags argument
		 // is ignored.
		 JceOutputStream _os = new JceOutputStream();
		 writeTo(_os);
		 parcel.writeByteArray(_os.toByteArray());
	}

	/**
	 * Reverses writeToParcel: reads the byte array, wraps it in a JceInputStream and decodes it
	 * into a new default instance.
	 */
	public static final Parcelable.Creator<ContentQuestionnaireNotice> CREATOR = new Parcelable.Creator<ContentQuestionnaireNotice>() {
		 @Override
		 public ContentQuestionnaireNotice createFromParcel(Parcel parcel) {
			 byte[] bytes = parcel.createByteArray();
			 JceInputStream is = new JceInputStream();
			 is.warp(bytes);
			 ContentQuestionnaireNotice contentQuestionnaireNotice = new ContentQuestionnaireNotice();
			 contentQuestionnaireNotice.readFrom(is);
		     return contentQuestionnaireNotice;
		 }

		 @Override
		 public ContentQuestionnaireNotice[] newArray(int i) {
			return new ContentQuestionnaireNotice[i];
		 }
	};

	/**
	 * Shared prototype for decoding tag 4, built lazily by the first readFrom call.
	 */
	static ArrayList<QuestionConfig> cachedVQuestion;
}
