package com.calnorel.wup.chatbot;


import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ChatBotMessageNotice extends JceStruct implements Cloneable {

    static UserInfo cache_tUserInfo;

    public String sMessage = "";
    public long lRoomId = 0;
    public UserInfo tUserInfo = null;

    public ChatBotMessageNotice() {
        setSMessage(this.sMessage);
        setLRoomId(this.lRoomId);
        setTUserInfo(this.tUserInfo);
    }

    public ChatBotMessageNotice(String sMessage, long lRoomId, UserInfo tUserInfo) {
        setSMessage(sMessage);
        setLRoomId(lRoomId);
        setTUserInfo(tUserInfo);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ChatBotMessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.chatbot.ChatBotMessageNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.sMessage, "sMessage");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.tUserInfo, "tUserInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ChatBotMessageNotice that = (ChatBotMessageNotice) o;
        return JceUtil.equals(this.sMessage, that.sMessage) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.tUserInfo, that.tUserInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sMessage), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.tUserInfo)});
    }

    public String getSMessage() {
        return this.sMessage;
    }

    public void setSMessage(String sMessage) {
        this.sMessage = sMessage;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.sMessage != null) {
            _os.write(this.sMessage, 0);
        }
        _os.write(this.lRoomId, 1);
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setSMessage(_is.readString(0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        setTUserInfo((UserInfo) _is.read(cache_tUserInfo, 2, false));
    }
}
