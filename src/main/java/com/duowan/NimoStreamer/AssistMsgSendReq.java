/*
 * Holds ten public fields (six strings, two ints, one long and a string-to-string map) and moves
 * them through Jce streams in writeTo and readFrom under the numbers 0 to 9. Both constructors go
 * through the plain setters, so each value is stored as given, with no copying or checks. readFrom
 * uses a static prototype map to read the map at number 6. That map is built on first use and
 * shared by all instances. equals compares all ten fields, but hashCode uses none of them.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class AssistMsgSendReq extends JceStruct implements Cloneable {
    public String sRcvrUids = "";

    public String sTitleLang = "";

    public String sContentLang = "";

    public String sPic = "";

    public int iActionType = 0;

    public String sAction = "";

    /**
     * mMsgProperty alone starts as null, not empty; while it stays null, writeTo leaves number 6
     * out and display is handed null.
     */
    public Map<String, String> mMsgProperty = null;

    public long lAssistMsgId = 0L;

    public int iWebActType = 0;

    public String sWebAction = "";

    /**
     * Calls each setter with its field's own initial value, so the object keeps the declared
     * defaults, with mMsgProperty still null.
     */
    public AssistMsgSendReq() {
        this.setSRcvrUids(this.sRcvrUids);
        this.setSTitleLang(this.sTitleLang);
        this.setSContentLang(this.sContentLang);
        this.setSPic(this.sPic);
        this.setIActionType(this.iActionType);
        this.setSAction(this.sAction);
        this.setMMsgProperty(this.mMsgProperty);
        this.setLAssistMsgId(this.lAssistMsgId);
        this.setIWebActType(this.iWebActType);
        this.setSWebAction(this.sWebAction);
    }

    public AssistMsgSendReq(String sRcvrUids, String sTitleLang, String sContentLang, String sPic, int iActionType, String sAction, Map<String, String> mMsgProperty, long lAssistMsgId, int iWebActType, String sWebAction) {
        this.setSRcvrUids(sRcvrUids);
        this.setSTitleLang(sTitleLang);
        this.setSContentLang(sContentLang);
        this.setSPic(sPic);
        this.setIActionType(iActionType);
        this.setSAction(sAction);
        this.setMMsgProperty(mMsgProperty);
        this.setLAssistMsgId(lAssistMsgId);
        this.setIWebActType(iWebActType);
        this.setSWebAction(sWebAction);
    }

    public String getSRcvrUids() {
        return this.sRcvrUids;
    }

    public void setSRcvrUids(String sRcvrUids) {
        this.sRcvrUids = sRcvrUids;
    }

    public String getSTitleLang() {
        return this.sTitleLang;
    }

    public void setSTitleLang(String sTitleLang) {
        this.sTitleLang = sTitleLang;
    }

    public String getSContentLang() {
        return this.sContentLang;
    }

    public void setSContentLang(String sContentLang) {
        this.sContentLang = sContentLang;
    }

    public String getSPic() {
        return this.sPic;
    }

    public void setSPic(String sPic) {
        this.sPic = sPic;
    }

    public int getIActionType() {
        return this.iActionType;
    }

    public void setIActionType(int iActionType) {
        this.iActionType = iActionType;
    }

    public String getSAction() {
        return this.sAction;
    }

    public void setSAction(String sAction) {
        this.sAction = sAction;
    }

    public Map<String, String> getMMsgProperty() {
        return this.mMsgProperty;
    }

    /**
     * Stores the caller's map reference itself, so later changes made through either reference
     * show up in this object and in what writeTo passes on.
     */
    public void setMMsgProperty(Map<String, String> mMsgProperty) {
        this.mMsgProperty = mMsgProperty;
    }

    public long getLAssistMsgId() {
        return this.lAssistMsgId;
    }

    public void setLAssistMsgId(long lAssistMsgId) {
        this.lAssistMsgId = lAssistMsgId;
    }

    public int getIWebActType() {
        return this.iWebActType;
    }

    public void setIWebActType(int iWebActType) {
        this.iWebActType = iWebActType;
    }

    public String getSWebAction() {
        return this.sWebAction;
    }

    public void setSWebAction(String sWebAction) {
        this.sWebAction = sWebAction;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || this.getClass() != o.getClass()) {
            return false;
        }

        AssistMsgSendReq t = (AssistMsgSendReq) o;
        return (JceUtil.a(this.sRcvrUids, t.sRcvrUids) && JceUtil.a(this.sTitleLang, t.sTitleLang) && JceUtil.a(this.sContentLang, t.sContentLang) && JceUtil.a(this.sPic, t.sPic) && JceUtil.a(this.iActionType, t.iActionType) && JceUtil.a(this.sAction, t.sAction) && JceUtil.a(this.mMsgProperty, t.mMsgProperty) && JceUtil.a(this.lAssistMsgId, t.lAssistMsgId) && JceUtil.a(this.iWebActType, t.iWebActType) && JceUtil.a(this.sWebAction, t.sWebAction));
    }

    /**
     * Returns 0 for every instance and prints the caught exception's stack trace on each call;
     * this still agrees with equals, because equal objects get the same value.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy, so the clone and the original share one mMsgProperty map,
     * and a change made to it through one is seen by the other; if the exception were thrown, the
     * empty catch would make this return null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Strings and the map are passed only when non-null, so a null field simply leaves its
        // number out, while both ints and the long are passed every time, zero included.
        if (null != this.sRcvrUids) {
            _os.c(this.sRcvrUids, 0);
        }
        if (null != this.sTitleLang) {
            _os.c(this.sTitleLang, 1);
        }
        if (null != this.sContentLang) {
            _os.c(this.sContentLang, 2);
        }
        if (null != this.sPic) {
            _os.c(this.sPic, 3);
        }
        _os.a(this.iActionType, 4);
        if (null != this.sAction) {
            _os.c(this.sAction, 5);
        }
        if (null != this.mMsgProperty) {
            _os.a(this.mMsgProperty, 6);
        }
        _os.a(this.lAssistMsgId, 7);
        _os.a(this.iWebActType, 8);
        if (null != this.sWebAction) {
            _os.c(this.sWebAction, 9);
        }
    }

    /**
     * Shared by every instance of the class, and kept for the rest of the class's life once
     * readFrom first creates it.
     */
    static Map<String, String> cache_mMsgProperty;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setSRcvrUids(_is.a(0, false));
        this.setSTitleLang(_is.a(1, false));
        this.setSContentLang(_is.a(2, false));
        this.setSPic(_is.a(3, false));
        this.setIActionType(_is.a(this.iActionType, 4, false));
        this.setSAction(_is.a(5, false));
        // prototype map: its sample entry tells the reader the key and value types
        if (cache_mMsgProperty == null) {
            cache_mMsgProperty = new HashMap<String, String>();
            cache_mMsgProperty.put("", "");
        }
        // The result comes back as Object and is cast to a raw Map before being stored, so its key
        // and value types are not checked at this point.
        this.setMMsgProperty((Map) _is.a((Object) cache_mMsgProperty, 6, false));
        this.setLAssistMsgId(_is.a(this.lAssistMsgId, 7, false));
        this.setIWebActType(_is.a(this.iWebActType, 8, false));
        this.setSWebAction(_is.a(9, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sRcvrUids, "sRcvrUids");
        _ds.a(this.sTitleLang, "sTitleLang");
        _ds.a(this.sContentLang, "sContentLang");
        _ds.a(this.sPic, "sPic");
        _ds.a(this.iActionType, "iActionType");
        _ds.a(this.sAction, "sAction");
        _ds.a(this.mMsgProperty, "mMsgProperty");
        _ds.a(this.lAssistMsgId, "lAssistMsgId");
        _ds.a(this.iWebActType, "iWebActType");
        _ds.a(this.sWebAction, "sWebAction");
    }

    public String fullClassName() {
        return "com.duowan.Nimo.AssistMsgSendReq";
    }

    public String className() {
        return "Nimo.AssistMsgSendReq";
    }
}
