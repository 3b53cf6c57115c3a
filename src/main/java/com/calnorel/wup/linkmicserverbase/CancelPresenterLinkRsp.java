/*
 * Response holding a result int under tag 0 and a room id under tag 1 as a Jce struct, encoded and
 * decoded only through writeTo and readFrom. Both fields are primitives, so writeTo always emits
 * both tags.
 */
package com.calnorel.wup.linkmicserverbase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

// 申请连麦取消响应
public final class CancelPresenterLinkRsp extends JceStruct implements Cloneable {

    public int iResult = 0;
    public long lRoomId = 0;

    public String className() {
        return "Nimo.CancelPresenterLinkRsp";
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iResult, "iResult");
        _ds.display(lRoomId, "lRoomId");
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iResult, 0);
        _os.write(lRoomId, 1);
    }

    public int hashCode() {
        // Prints a stack trace from a caught exception and returns 0 for every instance, which
        // still gives equal objects the same hash.
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (java.lang.Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public String fullClassName() {
        return "com.duowan.Nimo.CancelPresenterLinkRsp";
    }

    public boolean equals(Object rhs) {
        if (this == rhs) {
            return true;
        }
        if (rhs == null) {
            return false;
        }

        CancelPresenterLinkRsp value;
        // Since the class is final, instanceof matches only this exact type.
        if (!((rhs instanceof CancelPresenterLinkRsp))) {
            return false;
        }
        value = (CancelPresenterLinkRsp) rhs;
        return JceUtil.equals(this.iResult, value.iResult)&&
                JceUtil.equals(this.lRoomId, value.lRoomId);
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch(CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Leaves iResult and lRoomId at 0.
     */
    public CancelPresenterLinkRsp() {
        this.setIResult(this.iResult);
        this.setLRoomId(this.lRoomId);
    }

    public CancelPresenterLinkRsp(int i_result, long l_room_id) {
        this.setIResult(i_result);
        this.setLRoomId(l_room_id);
    }

    public int getIResult() {
        return this.iResult;
    }

    public void setIResult(int i_result) {
        this.iResult = i_result;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long l_room_id) {
        this.lRoomId = l_room_id;
    }

    public void readFrom(JceInputStream _is) {
        // Both tags are optional, and each field's current value is the fallback, so a fresh
        // instance keeps 0 for any missing tag.
        this.setIResult(_is.read(this.iResult, 0, false));
        this.setLRoomId(_is.read(this.lRoomId, 1, false));
    }

}
