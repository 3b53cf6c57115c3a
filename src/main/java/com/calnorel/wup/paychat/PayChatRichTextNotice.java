package com.calnorel.wup.paychat;


import com.calnorel.wup.nimobase.UidNickName;
import com.dallevex.nimogameassist.bean.tafbean.UserInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class PayChatRichTextNotice extends JceStruct implements Cloneable {

    static Map<String, String> cache_mExtraData;
    static ArrayList<UidNickName> cache_vAtSomeone;
    static UserInfo cache_tUserInfo;

    public long lUid = 0;
    public Map<String, String> mExtraData = null;
    public int iSource = 0;
    public long lAnchorId = 0;
    public int iRuleType = 0;
    public String sNickName = "";
    public String sAvatarUrl = "";
    public long lSendTime = 0;
    public int iShowType = 0;
    public String sContent = "";
    public RichTextItem tRichTextItem = null;
    public String sAvatar = "";
    public ArrayList<UidNickName> vAtSomeone = null;
    public UserInfo tUserInfo = null;
    public PayChatOption tOption = null;

    public PayChatRichTextNotice() {
        setLUid(this.lUid);
        setMExtraData(this.mExtraData);
        setISource(this.iSource);
        setLAnchorId(this.lAnchorId);
        setIRuleType(this.iRuleType);
        setSNickName(this.sNickName);
        setSAvatarUrl(this.sAvatarUrl);
        setLSendTime(this.lSendTime);
        setIShowType(this.iShowType);
        setSContent(this.sContent);
        setSAvatar(this.sAvatar);
        setVAtSomeone(this.vAtSomeone);
        setTUserInfo(this.tUserInfo);
    }

    public PayChatRichTextNotice(long lUid, Map<String, String> mExtraData, int iSource, long lAnchorId, int iRuleType, String sNickName, String sAvatarUrl, long lSendTime, int iShowType, String sContent, String sAvatar, ArrayList<UidNickName> vAtSomeone, UserInfo tUserInfo) {
        setLUid(lUid);
        setMExtraData(mExtraData);
        setISource(iSource);
        setLAnchorId(lAnchorId);
        setIRuleType(iRuleType);
        setSNickName(sNickName);
        setSAvatarUrl(sAvatarUrl);
        setLSendTime(lSendTime);
        setIShowType(iShowType);
        setSContent(sContent);
        setSAvatar(sAvatar);
        setVAtSomeone(vAtSomeone);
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
        return "Nimo.PayChatRichTextNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.paychat.PayChatRichTextNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.mExtraData, "mExtraData");
        displayer.display(this.iSource, "iSource");
        displayer.display(this.lAnchorId, "lAnchorId");
        displayer.display(this.iRuleType, "iRuleType");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.sAvatarUrl, "sAvatarUrl");
        displayer.display(this.lSendTime, "lSendTime");
        displayer.display(this.iShowType, "iShowType");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.sAvatar, "sAvatar");
        displayer.display(this.vAtSomeone, "vAtSomeone");
        displayer.display(this.tUserInfo, "tUserInfo");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PayChatRichTextNotice that = (PayChatRichTextNotice) o;
        return JceUtil.equals(this.lUid, that.lUid) && JceUtil.equals(this.mExtraData, that.mExtraData) && JceUtil.equals(this.iSource, that.iSource) && JceUtil.equals(this.lAnchorId, that.lAnchorId) && JceUtil.equals(this.iRuleType, that.iRuleType) && JceUtil.equals(this.sNickName, that.sNickName) && JceUtil.equals(this.sAvatarUrl, that.sAvatarUrl) && JceUtil.equals(this.lSendTime, that.lSendTime) && JceUtil.equals(this.iShowType, that.iShowType) && JceUtil.equals(this.sContent, that.sContent) && JceUtil.equals(this.sAvatar, that.sAvatar) && JceUtil.equals(this.vAtSomeone, that.vAtSomeone) && JceUtil.equals(this.tUserInfo, that.tUserInfo);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.mExtraData), JceUtil.hashCode(this.iSource), JceUtil.hashCode(this.lAnchorId), JceUtil.hashCode(this.iRuleType), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.sAvatarUrl), JceUtil.hashCode(this.lSendTime), JceUtil.hashCode(this.iShowType), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.vAtSomeone), JceUtil.hashCode(this.tUserInfo)});
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public int getISource() {
        return this.iSource;
    }

    public void setISource(int iSource) {
        this.iSource = iSource;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIRuleType() {
        return this.iRuleType;
    }

    public void setIRuleType(int iRuleType) {
        this.iRuleType = iRuleType;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public long getLSendTime() {
        return this.lSendTime;
    }

    public void setLSendTime(long lSendTime) {
        this.lSendTime = lSendTime;
    }

    public int getIShowType() {
        return this.iShowType;
    }

    public void setIShowType(int iShowType) {
        this.iShowType = iShowType;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public UserInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(UserInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        if (this.mExtraData != null) {
            _os.write(this.mExtraData, 1);
        }
        _os.write(this.iSource, 2);
        _os.write(this.lAnchorId, 3);
        _os.write(this.iRuleType, 4);
        if (this.sNickName != null) {
            _os.write(this.sNickName, 5);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 6);
        }
        _os.write(this.lSendTime, 7);
        _os.write(this.iShowType, 8);
        if (this.sContent != null) {
            _os.write(this.sContent, 9);
        }
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 10);
        }
        if (this.vAtSomeone != null) {
            _os.write(this.vAtSomeone, 11);
        }
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 12);
        }
        if (this.tRichTextItem != null) {
            _os.write(this.tRichTextItem, 13);
        }
        if (this.tOption != null) {
            _os.write(this.tOption, 14);
        }
    }

    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        if (cache_mExtraData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mExtraData = __var;
        }
        setMExtraData((Map) _is.read(cache_mExtraData, 1, false));
        setISource(_is.read(this.iSource, 2, false));
        setLAnchorId(_is.read(this.lAnchorId, 3, false));
        setIRuleType(_is.read(this.iRuleType, 4, false));
        setSNickName(_is.readString(5, false));
        setSAvatarUrl(_is.readString(6, false));
        setLSendTime(_is.read(this.lSendTime, 7, false));
        setIShowType(_is.read(this.iShowType, 8, false));
        setSContent(_is.readString(9, false));
        setSAvatar(_is.readString(10, false));
        if (cache_vAtSomeone == null) {
            ArrayList<UidNickName> __var = new ArrayList<>();
            __var.add(new UidNickName());
            cache_vAtSomeone = __var;
        }
        setVAtSomeone((ArrayList) _is.read(cache_vAtSomeone, 11, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new UserInfo();
        }
        setTUserInfo((UserInfo) _is.read(cache_tUserInfo, 12, false));
        this.tRichTextItem = (RichTextItem) _is.read(new RichTextItem(), 13, false);
        this.tOption = (PayChatOption) _is.read(new PayChatOption(), 14, false);
    }
}
