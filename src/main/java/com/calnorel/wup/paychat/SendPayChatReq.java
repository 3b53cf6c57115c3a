package com.calnorel.wup.paychat;


import com.calnorel.wup.nimobase.UidNickName;
import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SendPayChatReq extends JceStruct implements Cloneable {

    static UserId cache_tUser;
    static ArrayList<UidNickName> cache_vAtSomeone;

    public long lAnchorId = 0;
    public String sContent = "";
    public int iType = 0;
    public UserId tUser = null;
    public ArrayList<UidNickName> vAtSomeone = null;

    public SendPayChatReq() {
        setLAnchorId(this.lAnchorId);
        setSContent(this.sContent);
        setIType(this.iType);
        setTUser(this.tUser);
        setVAtSomeone(this.vAtSomeone);
    }

    public SendPayChatReq(long lAnchorId, String sContent, int iType, UserId tUser, ArrayList<UidNickName> vAtSomeone) {
        setLAnchorId(lAnchorId);
        setSContent(sContent);
        setIType(iType);
        setTUser(tUser);
        setVAtSomeone(vAtSomeone);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.SendPayChatReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.SendPayChatReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lAnchorId, "lAnchorId");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.iType, "iType");
        displayer.display(this.tUser, "tUser");
        displayer.display(this.vAtSomeone, "vAtSomeone");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendPayChatReq that = (SendPayChatReq) o;
        return JceUtil.equals(this.lAnchorId, that.lAnchorId) && JceUtil.equals(this.sContent, that.sContent) && JceUtil.equals(this.iType, that.iType) && JceUtil.equals(this.tUser, that.tUser) && JceUtil.equals(this.vAtSomeone, that.vAtSomeone);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.iType), JceUtil.hashCode(this.tUser), JceUtil.hashCode(this.vAtSomeone)});
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIType() {
        return this.iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public UserId getTUser() {
        return this.tUser;
    }

    public void setTUser(UserId tUser) {
        this.tUser = tUser;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lAnchorId, 0);
        if (this.sContent != null) {
            _os.write(this.sContent, 1);
        }
        _os.write(this.iType, 2);
        if (this.tUser != null) {
            _os.write(this.tUser, 3);
        }
        if (this.vAtSomeone != null) {
            _os.write(this.vAtSomeone, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLAnchorId(_is.read(this.lAnchorId, 0, false));
        setSContent(_is.readString(1, false));
        setIType(_is.read(this.iType, 2, false));
        if (cache_tUser == null) {
            cache_tUser = new UserId();
        }
        setTUser((UserId) _is.read(cache_tUser, 3, false));
        if (cache_vAtSomeone == null) {
            ArrayList<UidNickName> __var = new ArrayList<>();
            __var.add(new UidNickName());
            cache_vAtSomeone = __var;
        }
        setVAtSomeone((ArrayList) _is.read(cache_vAtSomeone, 4, false));
    }
}
