/*
 * Holds one message record as a JceStruct and converts it to and from the tagged stream format.
 * writeTo passes each field under a fixed tag from 0 to 18, and readFrom reads the same tags back
 * into this instance. The Parcelable methods build on that pair: writeToParcel stores the whole
 * struct as one byte array, and CREATOR makes a default instance and fills it through readFrom.
 * Static cache_ fields are shared by every instance and are handed to the reads of maps and nested
 * structs. equals, hashCode and display cover only the first sixteen declared fields.
 */
package com.dallevex.nimo.entity.jce;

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
import java.util.ArrayList;
import java.util.Collections;

/**
 * All fields are public. Only the first thirteen have getters and setters; the last six are read
 * and assigned directly.
 */
public class MsgCommType extends JceStruct implements Parcelable, Cloneable {

    public String   sTitle         = "";
    public String   sHead          = "";
    public String   sBody          = "";
    /**
     * Null by default, and writeTo leaves tag 3 out while it stays null.
     */
    public Map<String, String> mAttribute = null;
    public String   sPic           = "";       //推送图片
    public int      iActionType    = 0;        //动作类型
    public String   sAction        = "";       //跟iActionType绑定的内容
    public int      iMsgType       = 0;
    public int      iFlag          = 0;
    public int      iWebActType    = 0;
    public String   sWebAction     = "";   //跟iWebActType绑定的内容
    public int      iSensitive     = 0;
    public String   sSensitiveMsg  = "";   //  敏感消息提示
    /**
     * Maps a string key to a list of strings under tag 13. It is null until readFrom or a caller
     * assigns it.
     */
    public Map<String, ArrayList<String>> mSubscript = null;
    /**
     * Created on the first readFrom call with one entry: key "" mapped to a one-element list
     * holding "". Every later call reuses that same object.
     */
    static Map<String, ArrayList<String>> cache_mSubscript;
    public String sActionContent = "";
    public int iMsgCommFormatType = 0;
    /**
     * Tag 16. readFrom reads it with cache_mAttribute, the same static map used for mAttribute,
     * since both have type Map<String, String>.
     */
    public Map<String, String> mBizData = null;
    /** The sending user, shown on shared cards; tag 17, the next one free. */
    public com.dallevex.nimogameassist.bean.tafbean.UserInfo tSrcUser = null;
    /**
     * Created lazily inside readFrom on first use, unlike cache_tSrcUserAttribute below.
     */
    static com.dallevex.nimogameassist.bean.tafbean.UserInfo cache_tSrcUser;
    // Read by the interaction list; tag 18 is not given by the code (guessed, after tSrcUser).
    public com.calnorel.wup.msgcenterstruct.MsgUserAttribute tSrcUserAttribute = null;
    /**
     * Built when the class is initialized, so readFrom passes it to the tag 18 read without a null
     * check.
     */
    static com.calnorel.wup.msgcenterstruct.MsgUserAttribute cache_tSrcUserAttribute = new com.calnorel.wup.msgcenterstruct.MsgUserAttribute();

    /**
     * Each setter here reassigns the field its own initializer, so the object starts with empty
     * strings, zero ints and null maps and nested structs.
     */
    public MsgCommType(){
        this.setSTitle(sTitle);
        this.setSHead(sHead);
        this.setSBody(sBody);
        this.setMAttribute(mAttribute);
        this.setSPic(sPic);
        this.setIActionType(iActionType);
        this.setSAction(sAction);
        this.setIMsgType(iMsgType);
        this.setIFlag(iFlag);
        this.setIWebActType(iWebActType);
        this.setSWebAction(sWebAction);
        this.setISensitive(iSensitive);
        this.setSSensitiveMsg(sSensitiveMsg);
    }

    /**
     * Sets only the first thirteen fields. mSubscript, sActionContent, iMsgCommFormatType,
     * mBizData, tSrcUser and tSrcUserAttribute keep their initializer values.
     */
    public MsgCommType(String sTitle, String sHead, String sBody, Map<String, String> mAttribute, String sPic, int iActionType, String sAction, int iMsgType, int iFlag, int iWebActType, String sWebAction, int iSensitive, String sSensitiveMsg){
        this.setSTitle(sTitle);
        this.setSHead(sHead);
        this.setSBody(sBody);
        this.setMAttribute(mAttribute);
        this.setSPic(sPic);
        this.setIActionType(iActionType);
        this.setSAction(sAction);
        this.setIMsgType(iMsgType);
        this.setIFlag(iFlag);
        this.setIWebActType(iWebActType);
        this.setSWebAction(sWebAction);
        this.setISensitive(iSensitive);
        this.setSSensitiveMsg(sSensitiveMsg);
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSHead() {
        return sHead;
    }

    public void setSHead(String sHead) {
        this.sHead = sHead;
    }

    public String getSBody() {
        return sBody;
    }

    public void setSBody(String sBody) {
        this.sBody = sBody;
    }

    public Map<String, String> getMAttribute() {
        return mAttribute;
    }

    /**
     * Stores the caller's map reference as is, so later changes the caller makes to that map show
     * in this struct.
     */
    public void setMAttribute(Map<String, String> mAttribute) {
        this.mAttribute = mAttribute;
    }

    public String getSPic() {
        return sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public int getIActionType() {
        return iActionType;
    }

    public void setIActionType(int iActionType) {
        this.iActionType = iActionType;
    }

    public String getSAction() {
        return sAction;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public int getIMsgType() {
        return iMsgType;
    }

    public void setIMsgType(int iMsgType) {
        this.iMsgType = iMsgType;
    }

    public int getIFlag() {
        return iFlag;
    }

    public void setIFlag(int iFlag) {
        this.iFlag = iFlag;
    }

    public int getIWebActType() {
        return iWebActType;
    }

    public void setIWebActType(int iWebActType) {
        this.iWebActType = iWebActType;
    }

    public String getSWebAction() {
        return sWebAction;
    }

    public void setSWebAction(String sWebAction) {
        this.sWebAction = sWebAction;
    }

    public int getISensitive() {
        return iSensitive;
    }

    public void setISensitive(int iSensitive) {
        this.iSensitive = iSensitive;
    }

    public String getSSensitiveMsg() {
        return sSensitiveMsg;
    }

    public void setSSensitiveMsg(String sSensitiveMsg) {
        this.sSensitiveMsg = sSensitiveMsg;
    }

    /**
     * Compares getClass() rather than using instanceof, so a subclass instance never equals a
     * MsgCommType. All sixteen fields take part; keep this list in step with hashCode.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MsgCommType that = (MsgCommType) o;

        // Checks fields in declaration order and returns false at the first one that differs.
        if (!JceUtil.a((Object)sTitle, (Object)that.sTitle)) return false;
        if (!JceUtil.a((Object)sHead, (Object)that.sHead)) return false;
        if (!JceUtil.a((Object)sBody, (Object)that.sBody)) return false;
        if (!JceUtil.a(mAttribute, that.mAttribute)) return false;
        if (!JceUtil.a((Object)sPic, (Object)that.sPic)) return false;
        if (!JceUtil.a(iActionType, that.iActionType)) return false;
        if (!JceUtil.a((Object)sAction, (Object)that.sAction)) return false;
        if (!JceUtil.a(iMsgType, that.iMsgType)) return false;
        if (!JceUtil.a(iFlag, that.iFlag)) return false;
        if (!JceUtil.a(iWebActType, that.iWebActType)) return false;
        if (!JceUtil.a((Object)sWebAction, (Object)that.sWebAction)) return false;
        if (!JceUtil.a(iSensitive, that.iSensitive)) return false;
        // The last four compared fields are joined in one condition, so a difference in any of
        // them gives false. mBizData, tSrcUser and tSrcUserAttribute do not take part.
        if (!(JceUtil.a((Object)sSensitiveMsg, (Object)that.sSensitiveMsg) && JceUtil.a(mSubscript, that.mSubscript) && JceUtil.a(sActionContent, that.sActionContent) && JceUtil.a(iMsgCommFormatType, that.iMsgCommFormatType))) return false;

        return true;
    }

    public int hashCode() {
        // Arrays.hashCode folds the per-field values in this order as result = 31 * result +
        // element, starting from 1 and wrapping on int overflow. For two elements a and b the
        // result is 31 * (31 + a) + b, so the order must stay aligned with equals.
        return Arrays.hashCode(new int[]{
                JceUtil.a(sTitle),
                JceUtil.a(sHead),
                JceUtil.a(sBody),
                JceUtil.a(mAttribute),
                JceUtil.a(sPic),
                JceUtil.a(iActionType),
                JceUtil.a(sAction),
                JceUtil.a(iMsgType),
                JceUtil.a(iFlag),
                JceUtil.a(iWebActType),
                JceUtil.a(sWebAction),
                JceUtil.a(iSensitive),
                JceUtil.a(sSensitiveMsg), JceUtil.a(mSubscript), JceUtil.a(sActionContent), JceUtil.a(iMsgCommFormatType)
        });
    }

    /**
     * Any CloneNotSupportedException from super.clone() is swallowed, and the method then returns
     * null instead of throwing.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }catch(CloneNotSupportedException e) { }
        return o;
    }

    /**
     * Each field carries a fixed number from 0 to 15 that readFrom uses for the same field.
     * Changing a number on only one side breaks round trips. Strings and the map are skipped when
     * null, while the six ints are always written.
     */
    public void writeTo(JceOutputStream _os) {
        if(null != this.sTitle) {
            _os.c(this.sTitle, 0);
        }
        if(null != this.sHead) {
            _os.c(this.sHead, 1);
        }
        if(null != this.sBody) {
            _os.c(this.sBody, 2);
        }
        if(null != this.mAttribute) {
            _os.a(this.mAttribute, 3);
        }
        if(null != this.sPic) {
            _os.c(this.sPic, 4);
        }
        _os.a(this.iActionType, 5);
        if(null != this.sAction) {
            _os.c(this.sAction, 6);
        }
        _os.a(this.iMsgType, 7);
        _os.a(this.iFlag, 8);
        _os.a(this.iWebActType, 9);
        if(null != this.sWebAction) {
            _os.c(this.sWebAction, 10);
        }
        _os.a(this.iSensitive, 11);
        if(null != this.sSensitiveMsg) {
            _os.c(this.sSensitiveMsg, 12);
        }
        if (mSubscript != null) {
            _os.a(mSubscript, 13);
        }
        if (sActionContent != null) {
            _os.c(sActionContent, 14);
        }
        _os.a(iMsgCommFormatType, 15);
        // Tags 16 to 18 follow the same rule as the strings and maps: each is left out of the
        // stream while its field is null.
        if (mBizData != null) {
            _os.a(mBizData, 16);
        }
        if (tSrcUser != null) {
            // The two nested objects go through _os.write rather than the one-letter calls used
            // for strings, ints and maps.
            _os.write(tSrcUser, 17);
        }
        if (tSrcUserAttribute != null) {
            _os.write(tSrcUserAttribute, 18);
        }
    }

    /**
     * One static map shared by every instance. It is declared next to readFrom because only
     * readFrom uses it, for tags 3 and 16.
     */
    static Map<String, String> cache_mAttribute;
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 18 in ascending order, mirroring writeTo. The first thirteen results go
        // through setters and the rest are assigned directly.
        this.setSTitle(_is.a(0, false));
        this.setSHead(_is.a(1, false));
        this.setSBody(_is.a(2, false));
        // Built only on the first call. After that the same one-entry map (key "" to value "") is
        // passed for every read of tag 3 and tag 16.
        if (null == MsgCommType.cache_mAttribute) {
            MsgCommType.cache_mAttribute = new HashMap<String, String>();
            MsgCommType.cache_mAttribute.put("", "");
        }
        this.setMAttribute((Map<String, String>) _is.a((Object) MsgCommType.cache_mAttribute, 3, false));
        this.setSPic(_is.a(4, false));
        // Numeric reads take the field's current value as their first argument, which on a
        // CREATOR-built instance is the initializer 0.
        this.setIActionType(_is.a(this.iActionType, 5, false));
        this.setSAction(_is.a(6, false));
        this.setIMsgType(_is.a(this.iMsgType, 7, false));
        this.setIFlag(_is.a(this.iFlag, 8, false));
        this.setIWebActType(_is.a(this.iWebActType, 9, false));
        this.setSWebAction(_is.a(10, false));
        this.setISensitive(_is.a(this.iSensitive, 11, false));
        this.setSSensitiveMsg(_is.a(12, false));
        if (cache_mSubscript == null) {
            cache_mSubscript = new HashMap<>();
            cache_mSubscript.put("", new ArrayList<>(Collections.singletonList("")));
        }
        // The cast is unchecked, hence the @SuppressWarnings on readFrom; the same applies to the
        // tag 3 and tag 16 map casts.
        mSubscript = (Map<String, ArrayList<String>>) _is.a((Object) cache_mSubscript, 13, false);
        sActionContent = _is.a(14, false);
        iMsgCommFormatType = _is.a(iMsgCommFormatType, 15, false);
        mBizData = (Map<String, String>) _is.a((Object) MsgCommType.cache_mAttribute, 16, false);
        if (cache_tSrcUser == null) {
            cache_tSrcUser = new com.dallevex.nimogameassist.bean.tafbean.UserInfo();
        }
        tSrcUser = (com.dallevex.nimogameassist.bean.tafbean.UserInfo) _is.read(cache_tSrcUser, 17, false);
        // Reuses the eagerly built static object without the lazy null check that tag 17 gets.
        tSrcUserAttribute = (com.calnorel.wup.msgcenterstruct.MsgUserAttribute) _is.read(cache_tSrcUserAttribute, 18, false);
    }

    /**
     * Lists the sixteen fields from tags 0 to 15 in tag order, each under its field name, at the
     * indentation _level given. Tags 16 to 18 are not shown.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sTitle, "sTitle");
        _ds.a(this.sHead, "sHead");
        _ds.a(this.sBody, "sBody");
        _ds.a(this.mAttribute, "mAttribute");
        _ds.a(this.sPic, "sPic");
        _ds.a(this.iActionType, "iActionType");
        _ds.a(this.sAction, "sAction");
        _ds.a(this.iMsgType, "iMsgType");
        _ds.a(this.iFlag, "iFlag");
        _ds.a(this.iWebActType, "iWebActType");
        _ds.a(this.sWebAction, "sWebAction");
        _ds.a(this.iSensitive, "iSensitive");
        _ds.a(this.sSensitiveMsg, "sSensitiveMsg");
        _ds.a(mSubscript, "mSubscript");
        _ds.a(sActionContent, "sActionContent");
        _ds.a(iMsgCommFormatType, "iMsgCommFormatType");
    }

    /**
     * Returns 0 because the parcel holds only a byte array and no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    /**
     * Serializes the whole struct into a fresh stream and writes its bytes as one array. The flags
     * argument i is not used.
     */
    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        this.writeTo(_os);
        parcel.writeByteArray(_os.b());
    }

    public static final Parcelable.Creator<MsgCommType> CREATOR = new Parcelable.Creator<MsgCommType>() {
        // Reads back the byte array written by writeToParcel, loads it into a new input stream and
        // fills a default instance through readFrom. Fields missing from the bytes keep their
        // initializer values only if readFrom leaves them unchanged.
        public MsgCommType createFromParcel(Parcel parcel) {
            byte[] bytes = parcel.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.a(bytes);
            MsgCommType jceStruct = new MsgCommType();
            jceStruct.readFrom(_is);
            return jceStruct;
        }

        // Returns an array of nulls of the requested size, as Parcelable.Creator requires.
        public MsgCommType[] newArray(int size) {
            return new MsgCommType[size];
        }
    };

    /**
     * Both names are fixed strings, not derived from getClass(), so renaming or moving this class
     * leaves them unchanged.
     */
    public String className() {
        return "Nimo.MsgCommType";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.MsgCommType";
    }

}
