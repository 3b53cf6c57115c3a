package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PostContentToFeedRsp extends JceStruct implements Cloneable, Parcelable {

    static InformationFeedVo cache_content;

    public InformationFeedVo content = null;
    public String message = "";

    public PostContentToFeedRsp() {
        setContent(this.content);
    }

    public PostContentToFeedRsp(InformationFeedVo content) {
        setContent(content);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.PostContentToFeedRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PostContentToFeedRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.content, "content");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PostContentToFeedRsp that = (PostContentToFeedRsp) o;
        return JceUtil.equals(this.content, that.content);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.content)});
    }

    public InformationFeedVo getContent() {
        return this.content;
    }

    public void setContent(InformationFeedVo content) {
        this.content = content;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.content != null) {
            _os.write(this.content, 0);
        }
        if (this.message != null) {
            _os.write(this.message, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_content == null) {
            cache_content = new InformationFeedVo();
        }
        setContent((InformationFeedVo) _is.read(cache_content, 0, false));
        this.message = _is.readString(1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PostContentToFeedRsp> CREATOR = new Parcelable.Creator<PostContentToFeedRsp>() {
        public PostContentToFeedRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PostContentToFeedRsp jceStruct = new PostContentToFeedRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PostContentToFeedRsp[] newArray(int i) {
            return new PostContentToFeedRsp[i];
        }
    };
}
