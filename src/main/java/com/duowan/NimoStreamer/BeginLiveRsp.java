/*
 * Carries nine reply fields (a code, a message, room, stream and live identifiers, a list of push
 * addresses, a setting object and two intercept values) and moves them to and from Jce streams.
 * writeTo hands each field to the output stream with a fixed number from 0 to 8, skipping
 * reference fields that are null, and readFrom fetches the same numbers in the same order through
 * the setters. The two static caches are built on the first readFrom and then reused by every
 * instance as prototypes for the list and the nested object. equals, hashCode and display all walk
 * the fields in that same order.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class BeginLiveRsp extends JceStruct implements Cloneable {
    /**
     * Prototype for number 6, created on the first readFrom and shared by all instances; the
     * reader is handed this same object on every call rather than a new one.
     */
    static LiveSetting cache_tLiveSet;
    /**
     * Shared prototype list for number 5, built once with a single element and reused by every
     * later readFrom.
     */
    static ArrayList<StreamPushAddr> cache_vPushAddr;
    public int iCode = 0;
    public String sErrMsg = "";
    public long lRoomId = 0L;
    public String sStreamName = "";
    public long lLiveId = 0L;
    /**
     * Starts as null, unlike the two strings, so writeTo emits nothing for number 5 until a list
     * is set.
     */
    public ArrayList<StreamPushAddr> vPushAddr = null;
    public LiveSetting tLiveSet = null;
    public int iBlacklistInterceptType = 0;
    public int iBlacklistInterceptFinishTime = 0;

    /**
     * Passes each field's initializer back through its setter, so a new object starts at 0, empty
     * strings, and null for the list and the setting.
     */
    public BeginLiveRsp() {
        setICode(this.iCode);
        setSErrMsg(this.sErrMsg);
        setLRoomId(this.lRoomId);
        setSStreamName(this.sStreamName);
        setLLiveId(this.lLiveId);
        setVPushAddr(this.vPushAddr);
        setTLiveSet(this.tLiveSet);
        setIBlacklistInterceptType(this.iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(this.iBlacklistInterceptFinishTime);
    }

    /**
     * Stores every argument as given through the setters; null strings, list or setting are kept
     * and later skipped by writeTo.
     */
    public BeginLiveRsp(int iCode, String sErrMsg, long lRoomId, String sStreamName, long lLiveId, ArrayList<StreamPushAddr> vPushAddr, LiveSetting tLiveSet, int iBlacklistInterceptType, int iBlacklistInterceptFinishTime) {
        setICode(iCode);
        setSErrMsg(sErrMsg);
        setLRoomId(lRoomId);
        setSStreamName(sStreamName);
        setLLiveId(lLiveId);
        setVPushAddr(vPushAddr);
        setTLiveSet(tLiveSet);
        setIBlacklistInterceptType(iBlacklistInterceptType);
        setIBlacklistInterceptFinishTime(iBlacklistInterceptFinishTime);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSStreamName() {
        return this.sStreamName;
    }

    public void setSStreamName(String sStreamName) {
        this.sStreamName = sStreamName;
    }

    public long getLLiveId() {
        return this.lLiveId;
    }

    public void setLLiveId(long lLiveId) {
        this.lLiveId = lLiveId;
    }

    public ArrayList<StreamPushAddr> getVPushAddr() {
        return this.vPushAddr;
    }

    public void setVPushAddr(ArrayList<StreamPushAddr> vPushAddr) {
        this.vPushAddr = vPushAddr;
    }

    public LiveSetting getTLiveSet() {
        return this.tLiveSet;
    }

    public void setTLiveSet(LiveSetting tLiveSet) {
        this.tLiveSet = tLiveSet;
    }

    public int getIBlacklistInterceptType() {
        return this.iBlacklistInterceptType;
    }

    public void setIBlacklistInterceptType(int iBlacklistInterceptType) {
        this.iBlacklistInterceptType = iBlacklistInterceptType;
    }

    public int getIBlacklistInterceptFinishTime() {
        return this.iBlacklistInterceptFinishTime;
    }

    public void setIBlacklistInterceptFinishTime(int iBlacklistInterceptFinishTime) {
        this.iBlacklistInterceptFinishTime = iBlacklistInterceptFinishTime;
    }

    /**
     * Compares field by field through JceUtil in declaration order; using getClass rather than
     * instanceof means a subclass instance never equals a BeginLiveRsp.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BeginLiveRsp t = (BeginLiveRsp) o;
        if (!(JceUtil.a(this.iCode, t.iCode) && JceUtil.a((Object) this.sErrMsg, (Object) t.sErrMsg) && JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a((Object) this.sStreamName, (Object) t.sStreamName) && JceUtil.a(this.lLiveId, t.lLiveId) && JceUtil.a((Object) this.vPushAddr, (Object) t.vPushAddr) && JceUtil.a(this.tLiveSet, t.tLiveSet) && JceUtil.a(this.iBlacklistInterceptType, t.iBlacklistInterceptType) && JceUtil.a(this.iBlacklistInterceptFinishTime, t.iBlacklistInterceptFinishTime))) {
            return false;
        }
        return true;
    }

    /**
     * Builds one int per field in the same order equals compares them and folds them with
     * Arrays.hashCode, so a new field has to be added to both methods.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.a(this.iCode), JceUtil.a(this.sErrMsg), JceUtil.a(this.lRoomId), JceUtil.a(this.sStreamName), JceUtil.a(this.lLiveId), JceUtil.a(this.vPushAddr), JceUtil.a(this.tLiveSet), JceUtil.a(this.iBlacklistInterceptType), JceUtil.a(this.iBlacklistInterceptFinishTime)});
    }

    /**
     * Returns null instead of throwing if the superclass refuses the clone.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BeginLiveRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.BeginLiveRsp";
    }

    /**
     * Example: with sErrMsg and vPushAddr null and the rest set, the output receives numbers 0, 2,
     * 3, 4, 6, 7 and 8; the int and long fields are written every time.
     */
    public void writeTo(JceOutputStream _os) {
        _os.a(this.iCode, 0);
        if (this.sErrMsg != null) {
            _os.c(this.sErrMsg, 1);
        }
        _os.a(this.lRoomId, 2);
        if (this.sStreamName != null) {
            _os.c(this.sStreamName, 3);
        }
        _os.a(this.lLiveId, 4);
        if (this.vPushAddr != null) {
            _os.a(this.vPushAddr, 5);
        }
        if (this.tLiveSet != null) {
            _os.a(this.tLiveSet, 6);
        }
        _os.a(this.iBlacklistInterceptType, 7);
        _os.a(this.iBlacklistInterceptFinishTime, 8);
    }

    /**
     * The warning is suppressed for the unchecked cast of the list at number 5; each field is
     * fetched with the number writeTo gave it, so the two methods must change together.
     */
    @SuppressWarnings("unchecked")
    public void readFrom(JceInputStream _is) {
        setICode(_is.a(this.iCode, 0, false));
        setSErrMsg(_is.a(1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setSStreamName(_is.a(3, false));
        setLLiveId(_is.a(this.lLiveId, 4, false));
        if (cache_vPushAddr == null) {
            // One prototype element tells the reader the list's element type
            cache_vPushAddr = new ArrayList<>();
            cache_vPushAddr.add(new StreamPushAddr());
        }
        setVPushAddr((ArrayList<StreamPushAddr>) _is.a((Object) cache_vPushAddr, 5, false));
        // Same lazy set-up as the list above: built once, then handed to the reader on every call
        // for number 6.
        if (cache_tLiveSet == null) {
            cache_tLiveSet = new LiveSetting();
        }
        setTLiveSet((LiveSetting) _is.b(cache_tLiveSet, 6, false));
        setIBlacklistInterceptType(_is.a(this.iBlacklistInterceptType, 7, false));
        setIBlacklistInterceptFinishTime(_is.a(this.iBlacklistInterceptFinishTime, 8, false));
    }

    /**
     * Appends each field with its name to the builder at the given level, in the same order as
     * writeTo.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iCode, "iCode");
        _ds.a(this.sErrMsg, "sErrMsg");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sStreamName, "sStreamName");
        _ds.a(this.lLiveId, "lLiveId");
        _ds.a(this.vPushAddr, "vPushAddr");
        _ds.a(this.tLiveSet, "tLiveSet");
        _ds.a(this.iBlacklistInterceptType, "iBlacklistInterceptType");
        _ds.a(this.iBlacklistInterceptFinishTime, "iBlacklistInterceptFinishTime");
    }
}
