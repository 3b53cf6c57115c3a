package com.calnorel.wup.nimobase;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnorel.wup.userinfocard.AvatarBox;
import com.dallevex.nimo.entity.jce.SenderInfo;
import com.duowan.NimoStreamer.BulletFormat;
import com.duowan.NimoStreamer.DecorationInfo;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

public class MessageNotice extends JceStruct implements Cloneable, Parcelable {

    static BulletFormat cache_tBulletFormat;
    static ArrayList<DecorationInfo> cache_vDecorationPrefix;
    static SenderInfo cache_tUserInfo;
    static ArrayList<DecorationInfo> cache_vDecorationSuffix;
    static ArrayList<UidNickName> cache_vAtSomeone;
    static Map<String, String> cache_mExtraData;
    static ContentFormat cache_tFormat;
    static NickNameFormat cache_tNickNameFormat;
    static MessageBussInfo cache_tMessageBussInfo;
    static AvatarBox cache_tAvatarBox;

    public BulletFormat tBulletFormat = null;
    public String sContent = "";
    public boolean bIsPickMe = false;
    public boolean bIsCamp = false;
    public ArrayList<DecorationInfo> vDecorationPrefix = null;
    public boolean bFindSWord = false;
    public SenderInfo tUserInfo = null;
    public ArrayList<DecorationInfo> vDecorationSuffix = null;
    public int iRoyalLevel = 0;
    public boolean bIsVIP = false;
    public boolean reported = false;
    public long lRoomId = 0;
    public ArrayList<UidNickName> vAtSomeone = null;
    public Map<String, String> mExtraData = null;
    public int iExtraStyle = 0;
    public String sAvatar = "";
    public int iRank = 0;
    public String sNick = "";
    public ContentFormat tFormat = null;
    public NickNameFormat tNickNameFormat = null;
    public MessageBussInfo tMessageBussInfo = null;
    public AvatarBox tAvatarBox = null;
    public ArrayList<DecorationInfo> vDecorationAnchor = null;
    public ChatBubbleInfo tChatBubbleInfo = null;

    public MessageNotice() {
        setTBulletFormat(this.tBulletFormat);
        setSContent(this.sContent);
        setBIsPickMe(this.bIsPickMe);
        setBIsCamp(this.bIsCamp);
        setVDecorationPrefix(this.vDecorationPrefix);
        setBFindSWord(this.bFindSWord);
        setTUserInfo(this.tUserInfo);
        setVDecorationSuffix(this.vDecorationSuffix);
        setIRoyalLevel(this.iRoyalLevel);
        setBIsVIP(this.bIsVIP);
        setReported(this.reported);
        setLRoomId(this.lRoomId);
        setVAtSomeone(this.vAtSomeone);
        setMExtraData(this.mExtraData);
        setIExtraStyle(this.iExtraStyle);
        setSAvatar(this.sAvatar);
        setIRank(this.iRank);
        setSNick(this.sNick);
        setTFormat(this.tFormat);
        setTNickNameFormat(this.tNickNameFormat);
        setTMessageBussInfo(this.tMessageBussInfo);
        setTAvatarBox(this.tAvatarBox);
    }

    public MessageNotice(BulletFormat tBulletFormat, String sContent, boolean bIsPickMe, boolean bIsCamp, ArrayList<DecorationInfo> vDecorationPrefix, boolean bFindSWord, SenderInfo tUserInfo, ArrayList<DecorationInfo> vDecorationSuffix, int iRoyalLevel, boolean bIsVIP, boolean reported, long lRoomId, ArrayList<UidNickName> vAtSomeone, Map<String, String> mExtraData, int iExtraStyle, String sAvatar, int iRank, String sNick, ContentFormat tFormat, NickNameFormat tNickNameFormat, MessageBussInfo tMessageBussInfo, AvatarBox tAvatarBox) {
        setTBulletFormat(tBulletFormat);
        setSContent(sContent);
        setBIsPickMe(bIsPickMe);
        setBIsCamp(bIsCamp);
        setVDecorationPrefix(vDecorationPrefix);
        setBFindSWord(bFindSWord);
        setTUserInfo(tUserInfo);
        setVDecorationSuffix(vDecorationSuffix);
        setIRoyalLevel(iRoyalLevel);
        setBIsVIP(bIsVIP);
        setReported(reported);
        setLRoomId(lRoomId);
        setVAtSomeone(vAtSomeone);
        setMExtraData(mExtraData);
        setIExtraStyle(iExtraStyle);
        setSAvatar(sAvatar);
        setIRank(iRank);
        setSNick(sNick);
        setTFormat(tFormat);
        setTNickNameFormat(tNickNameFormat);
        setTMessageBussInfo(tMessageBussInfo);
        setTAvatarBox(tAvatarBox);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.MessageNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.MessageNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tBulletFormat, "tBulletFormat");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.bIsPickMe, "bIsPickMe");
        displayer.display(this.bIsCamp, "bIsCamp");
        displayer.display(this.vDecorationPrefix, "vDecorationPrefix");
        displayer.display(this.bFindSWord, "bFindSWord");
        displayer.display(this.tUserInfo, "tUserInfo");
        displayer.display(this.vDecorationSuffix, "vDecorationSuffix");
        displayer.display(this.iRoyalLevel, "iRoyalLevel");
        displayer.display(this.bIsVIP, "bIsVIP");
        displayer.display(this.reported, "reported");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.vAtSomeone, "vAtSomeone");
        displayer.display(this.mExtraData, "mExtraData");
        displayer.display(this.iExtraStyle, "iExtraStyle");
        displayer.display(this.sAvatar, "sAvatar");
        displayer.display(this.iRank, "iRank");
        displayer.display(this.sNick, "sNick");
        displayer.display(this.tFormat, "tFormat");
        displayer.display(this.tNickNameFormat, "tNickNameFormat");
        displayer.display(this.tMessageBussInfo, "tMessageBussInfo");
        displayer.display(this.tAvatarBox, "tAvatarBox");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MessageNotice that = (MessageNotice) o;
        return JceUtil.equals(this.tBulletFormat, that.tBulletFormat) && JceUtil.equals(this.sContent, that.sContent) && JceUtil.equals(this.bIsPickMe, that.bIsPickMe) && JceUtil.equals(this.bIsCamp, that.bIsCamp) && JceUtil.equals(this.vDecorationPrefix, that.vDecorationPrefix) && JceUtil.equals(this.bFindSWord, that.bFindSWord) && JceUtil.equals(this.tUserInfo, that.tUserInfo) && JceUtil.equals(this.vDecorationSuffix, that.vDecorationSuffix) && JceUtil.equals(this.iRoyalLevel, that.iRoyalLevel) && JceUtil.equals(this.bIsVIP, that.bIsVIP) && JceUtil.equals(this.reported, that.reported) && JceUtil.equals(this.lRoomId, that.lRoomId) && JceUtil.equals(this.vAtSomeone, that.vAtSomeone) && JceUtil.equals(this.mExtraData, that.mExtraData) && JceUtil.equals(this.iExtraStyle, that.iExtraStyle) && JceUtil.equals(this.sAvatar, that.sAvatar) && JceUtil.equals(this.iRank, that.iRank) && JceUtil.equals(this.sNick, that.sNick) && JceUtil.equals(this.tFormat, that.tFormat) && JceUtil.equals(this.tNickNameFormat, that.tNickNameFormat) && JceUtil.equals(this.tMessageBussInfo, that.tMessageBussInfo) && JceUtil.equals(this.tAvatarBox, that.tAvatarBox);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tBulletFormat), JceUtil.hashCode(this.sContent), JceUtil.hashCode(this.bIsPickMe), JceUtil.hashCode(this.bIsCamp), JceUtil.hashCode(this.vDecorationPrefix), JceUtil.hashCode(this.bFindSWord), JceUtil.hashCode(this.tUserInfo), JceUtil.hashCode(this.vDecorationSuffix), JceUtil.hashCode(this.iRoyalLevel), JceUtil.hashCode(this.bIsVIP), JceUtil.hashCode(this.reported), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.vAtSomeone), JceUtil.hashCode(this.mExtraData), JceUtil.hashCode(this.iExtraStyle), JceUtil.hashCode(this.sAvatar), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.sNick), JceUtil.hashCode(this.tFormat), JceUtil.hashCode(this.tNickNameFormat), JceUtil.hashCode(this.tMessageBussInfo), JceUtil.hashCode(this.tAvatarBox)});
    }

    public BulletFormat getTBulletFormat() {
        return this.tBulletFormat;
    }

    public void setTBulletFormat(BulletFormat tBulletFormat) {
        this.tBulletFormat = tBulletFormat;
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public boolean getBIsPickMe() {
        return this.bIsPickMe;
    }

    public void setBIsPickMe(boolean bIsPickMe) {
        this.bIsPickMe = bIsPickMe;
    }

    public boolean getBIsCamp() {
        return this.bIsCamp;
    }

    public void setBIsCamp(boolean bIsCamp) {
        this.bIsCamp = bIsCamp;
    }

    public ArrayList<DecorationInfo> getVDecorationPrefix() {
        return this.vDecorationPrefix;
    }

    public void setVDecorationPrefix(ArrayList<DecorationInfo> vDecorationPrefix) {
        this.vDecorationPrefix = vDecorationPrefix;
    }

    public boolean getBFindSWord() {
        return this.bFindSWord;
    }

    public void setBFindSWord(boolean bFindSWord) {
        this.bFindSWord = bFindSWord;
    }

    public SenderInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(SenderInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public ArrayList<DecorationInfo> getVDecorationSuffix() {
        return this.vDecorationSuffix;
    }

    public void setVDecorationSuffix(ArrayList<DecorationInfo> vDecorationSuffix) {
        this.vDecorationSuffix = vDecorationSuffix;
    }

    public int getIRoyalLevel() {
        return this.iRoyalLevel;
    }

    public void setIRoyalLevel(int iRoyalLevel) {
        this.iRoyalLevel = iRoyalLevel;
    }

    public boolean getBIsVIP() {
        return this.bIsVIP;
    }

    public void setBIsVIP(boolean bIsVIP) {
        this.bIsVIP = bIsVIP;
    }

    public boolean getReported() {
        return this.reported;
    }

    public void setReported(boolean reported) {
        this.reported = reported;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public ArrayList<UidNickName> getVAtSomeone() {
        return this.vAtSomeone;
    }

    public void setVAtSomeone(ArrayList<UidNickName> vAtSomeone) {
        this.vAtSomeone = vAtSomeone;
    }

    public Map<String, String> getMExtraData() {
        return this.mExtraData;
    }

    public void setMExtraData(Map<String, String> mExtraData) {
        this.mExtraData = mExtraData;
    }

    public int getIExtraStyle() {
        return this.iExtraStyle;
    }

    public void setIExtraStyle(int iExtraStyle) {
        this.iExtraStyle = iExtraStyle;
    }

    public String getSAvatar() {
        return this.sAvatar;
    }

    public void setSAvatar(String sAvatar) {
        this.sAvatar = sAvatar;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public ContentFormat getTFormat() {
        return this.tFormat;
    }

    public void setTFormat(ContentFormat tFormat) {
        this.tFormat = tFormat;
    }

    public NickNameFormat getTNickNameFormat() {
        return this.tNickNameFormat;
    }

    public void setTNickNameFormat(NickNameFormat tNickNameFormat) {
        this.tNickNameFormat = tNickNameFormat;
    }

    public MessageBussInfo getTMessageBussInfo() {
        return this.tMessageBussInfo;
    }

    public void setTMessageBussInfo(MessageBussInfo tMessageBussInfo) {
        this.tMessageBussInfo = tMessageBussInfo;
    }

    public ChatBubbleInfo getTChatBubbleInfo() {
        return this.tChatBubbleInfo;
    }

    public AvatarBox getTAvatarBox() {
        return this.tAvatarBox;
    }

    public void setTAvatarBox(AvatarBox tAvatarBox) {
        this.tAvatarBox = tAvatarBox;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tBulletFormat != null) {
            _os.write(this.tBulletFormat, 0);
        }
        if (this.sContent != null) {
            _os.write(this.sContent, 1);
        }
        _os.write(this.bIsPickMe, 2);
        _os.write(this.bIsCamp, 3);
        if (this.vDecorationPrefix != null) {
            _os.write(this.vDecorationPrefix, 4);
        }
        _os.write(this.bFindSWord, 5);
        if (this.tUserInfo != null) {
            _os.write(this.tUserInfo, 6);
        }
        if (this.vDecorationSuffix != null) {
            _os.write(this.vDecorationSuffix, 7);
        }
        _os.write(this.iRoyalLevel, 8);
        _os.write(this.bIsVIP, 9);
        _os.write(this.reported, 10);
        _os.write(this.lRoomId, 11);
        if (this.vAtSomeone != null) {
            _os.write(this.vAtSomeone, 12);
        }
        if (this.mExtraData != null) {
            _os.write(this.mExtraData, 13);
        }
        _os.write(this.iExtraStyle, 14);
        if (this.sAvatar != null) {
            _os.write(this.sAvatar, 15);
        }
        _os.write(this.iRank, 16);
        if (this.sNick != null) {
            _os.write(this.sNick, 17);
        }
        if (this.tFormat != null) {
            _os.write(this.tFormat, 18);
        }
        if (this.tNickNameFormat != null) {
            _os.write(this.tNickNameFormat, 19);
        }
        if (this.tMessageBussInfo != null) {
            _os.write(this.tMessageBussInfo, 20);
        }
        if (this.tAvatarBox != null) {
            _os.write(this.tAvatarBox, 21);
        }
        if (this.vDecorationAnchor != null) {
            _os.write(this.vDecorationAnchor, 22);
        }
        if (this.tChatBubbleInfo != null) {
            _os.write(this.tChatBubbleInfo, 23);
        }
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tBulletFormat == null) {
            cache_tBulletFormat = new BulletFormat();
        }
        setTBulletFormat((BulletFormat) _is.read(cache_tBulletFormat, 0, false));
        setSContent(_is.readString(1, false));
        setBIsPickMe(_is.read(this.bIsPickMe, 2, false));
        setBIsCamp(_is.read(this.bIsCamp, 3, false));
        if (cache_vDecorationPrefix == null) {
            ArrayList<DecorationInfo> __var = new ArrayList<>();
            __var.add(new DecorationInfo());
            cache_vDecorationPrefix = __var;
        }
        setVDecorationPrefix((ArrayList) _is.read(cache_vDecorationPrefix, 4, false));
        setBFindSWord(_is.read(this.bFindSWord, 5, false));
        if (cache_tUserInfo == null) {
            cache_tUserInfo = new SenderInfo();
        }
        setTUserInfo((SenderInfo) _is.read(cache_tUserInfo, 6, false));
        if (cache_vDecorationSuffix == null) {
            ArrayList<DecorationInfo> __var = new ArrayList<>();
            __var.add(new DecorationInfo());
            cache_vDecorationSuffix = __var;
        }
        setVDecorationSuffix((ArrayList) _is.read(cache_vDecorationSuffix, 7, false));
        setIRoyalLevel(_is.read(this.iRoyalLevel, 8, false));
        setBIsVIP(_is.read(this.bIsVIP, 9, false));
        setReported(_is.read(this.reported, 10, false));
        setLRoomId(_is.read(this.lRoomId, 11, false));
        if (cache_vAtSomeone == null) {
            ArrayList<UidNickName> __var = new ArrayList<>();
            __var.add(new UidNickName());
            cache_vAtSomeone = __var;
        }
        setVAtSomeone((ArrayList) _is.read(cache_vAtSomeone, 12, false));
        if (cache_mExtraData == null) {
            HashMap<String, String> __var = new HashMap<>();
            __var.put("", "");
            cache_mExtraData = __var;
        }
        setMExtraData((Map) _is.read(cache_mExtraData, 13, false));
        setIExtraStyle(_is.read(this.iExtraStyle, 14, false));
        setSAvatar(_is.readString(15, false));
        setIRank(_is.read(this.iRank, 16, false));
        setSNick(_is.readString(17, false));
        if (cache_tFormat == null) {
            cache_tFormat = new ContentFormat();
        }
        setTFormat((ContentFormat) _is.read(cache_tFormat, 18, false));
        if (cache_tNickNameFormat == null) {
            cache_tNickNameFormat = new NickNameFormat();
        }
        setTNickNameFormat((NickNameFormat) _is.read(cache_tNickNameFormat, 19, false));
        if (cache_tMessageBussInfo == null) {
            cache_tMessageBussInfo = new MessageBussInfo();
        }
        setTMessageBussInfo((MessageBussInfo) _is.read(cache_tMessageBussInfo, 20, false));
        if (cache_tAvatarBox == null) {
            cache_tAvatarBox = new AvatarBox();
        }
        setTAvatarBox((AvatarBox) _is.read(cache_tAvatarBox, 21, false));
        this.vDecorationAnchor = (ArrayList) _is.read(cache_vDecorationSuffix, 22, false);
        this.tChatBubbleInfo = (ChatBubbleInfo) _is.read(new ChatBubbleInfo(), 23, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<MessageNotice> CREATOR = new Parcelable.Creator<MessageNotice>() {
        public MessageNotice createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            MessageNotice jceStruct = new MessageNotice();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public MessageNotice[] newArray(int i) {
            return new MessageNotice[i];
        }
    };
}
