package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class NimoAddCommentReq extends JceStruct implements Cloneable, Parcelable {

    public String sAuthorId = "";
    public String sTopicId = "";
    public String sReplyCommentId = "";
    static BaseParam cache_baseParam;
    public BaseParam baseParam = null;
    static NimoCommentContent cache_content;
    public NimoCommentContent content = null;
    public int commentType = 0;

    public NimoAddCommentReq() {
        setSAuthorId(this.sAuthorId);
        setSTopicId(this.sTopicId);
        setSReplyCommentId(this.sReplyCommentId);
    }

    public NimoAddCommentReq(String sAuthorId, String sTopicId, String sReplyCommentId) {
        setSAuthorId(sAuthorId);
        setSTopicId(sTopicId);
        setSReplyCommentId(sReplyCommentId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.NimoAddCommentReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.NimoAddCommentReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sAuthorId, "sAuthorId");
        displayer.display(this.sTopicId, "sTopicId");
        displayer.display(this.sReplyCommentId, "sReplyCommentId");
        displayer.display(this.baseParam, "baseParam");
        displayer.display(this.content, "content");
        displayer.display(this.commentType, "commentType");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NimoAddCommentReq that = (NimoAddCommentReq) o;
        return JceUtil.equals(this.sAuthorId, that.sAuthorId) && JceUtil.equals(this.sTopicId, that.sTopicId) && JceUtil.equals(this.sReplyCommentId, that.sReplyCommentId) && JceUtil.equals(this.baseParam, that.baseParam) && JceUtil.equals(this.content, that.content) && JceUtil.equals(this.commentType, that.commentType);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sAuthorId), JceUtil.hashCode(this.sTopicId), JceUtil.hashCode(this.sReplyCommentId), JceUtil.hashCode(this.baseParam), JceUtil.hashCode(this.content), JceUtil.hashCode(this.commentType)});
    }

    public String getSAuthorId() {
        return this.sAuthorId;
    }

    public void setSAuthorId(String sAuthorId) {
        this.sAuthorId = sAuthorId;
    }

    public String getSTopicId() {
        return this.sTopicId;
    }

    public void setSTopicId(String sTopicId) {
        this.sTopicId = sTopicId;
    }

    public String getSReplyCommentId() {
        return this.sReplyCommentId;
    }

    public void setSReplyCommentId(String sReplyCommentId) {
        this.sReplyCommentId = sReplyCommentId;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sAuthorId != null) {
            _os.write(this.sAuthorId, 0);
        }
        if (this.sTopicId != null) {
            _os.write(this.sTopicId, 1);
        }
        if (this.sReplyCommentId != null) {
            _os.write(this.sReplyCommentId, 2);
        }
        if (this.baseParam != null) {
            _os.write(this.baseParam, 3);
        }
        if (this.content != null) {
            _os.write(this.content, 4);
        }
        _os.write(this.commentType, 5);
    }

    public void readFrom(JceInputStream _is) {
        setSAuthorId(_is.readString(0, false));
        setSTopicId(_is.readString(1, false));
        setSReplyCommentId(_is.readString(2, false));
        if (cache_baseParam == null) {
            cache_baseParam = new BaseParam();
        }
        this.baseParam = (BaseParam) _is.read(cache_baseParam, 3, false);
        if (cache_content == null) {
            cache_content = new NimoCommentContent();
        }
        this.content = (NimoCommentContent) _is.read(cache_content, 4, false);
        this.commentType = _is.read(this.commentType, 5, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<NimoAddCommentReq> CREATOR = new Parcelable.Creator<NimoAddCommentReq>() {
        public NimoAddCommentReq createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            NimoAddCommentReq jceStruct = new NimoAddCommentReq();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public NimoAddCommentReq[] newArray(int i) {
            return new NimoAddCommentReq[i];
        }
    };
}
