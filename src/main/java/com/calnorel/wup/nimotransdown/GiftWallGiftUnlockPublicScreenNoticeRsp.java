package com.calnorel.wup.nimotransdown;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class GiftWallGiftUnlockPublicScreenNoticeRsp extends JceStruct implements Cloneable {

    static Map<String, String> cache_msgMap;

    public String jumpUrl = "";
    public Map<String, String> msgMap = null;

    public GiftWallGiftUnlockPublicScreenNoticeRsp() {
        setJumpUrl(this.jumpUrl);
        setMsgMap(this.msgMap);
    }

    public GiftWallGiftUnlockPublicScreenNoticeRsp(String jumpUrl, Map<String, String> msgMap) {
        setJumpUrl(jumpUrl);
        setMsgMap(msgMap);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GiftWallGiftUnlockPublicScreenNoticeRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.GiftWallGiftUnlockPublicScreenNoticeRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.jumpUrl, "jumpUrl");
        displayer.display(this.msgMap, "msgMap");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GiftWallGiftUnlockPublicScreenNoticeRsp that = (GiftWallGiftUnlockPublicScreenNoticeRsp) o;
        return JceUtil.equals(this.jumpUrl, that.jumpUrl) && JceUtil.equals(this.msgMap, that.msgMap);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.jumpUrl), JceUtil.hashCode(this.msgMap)});
    }

    public String getJumpUrl() {
        return this.jumpUrl;
    }

    public void setJumpUrl(String jumpUrl) {
        this.jumpUrl = jumpUrl;
    }

    public Map<String, String> getMsgMap() {
        return this.msgMap;
    }

    public void setMsgMap(Map<String, String> msgMap) {
        this.msgMap = msgMap;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.jumpUrl != null) {
            _os.write(this.jumpUrl, 0);
        }
        if (this.msgMap != null) {
            _os.write(this.msgMap, 1);
        }
    }

    public void readFrom(JceInputStream _is) {
        setJumpUrl(_is.readString(0, false));
        if (cache_msgMap == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_msgMap = __var;
        }
        setMsgMap((Map) _is.read(cache_msgMap, 1, false));
    }
}
