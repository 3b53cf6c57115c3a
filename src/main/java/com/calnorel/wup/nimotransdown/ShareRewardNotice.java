package com.calnorel.wup.nimotransdown;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class ShareRewardNotice extends JceStruct implements Cloneable {

    public long udbUserId = 0;
    public String nickName = "";
    public String noticeContent = "";

    public ShareRewardNotice() {
        setUdbUserId(this.udbUserId);
        setNickName(this.nickName);
        setNoticeContent(this.noticeContent);
    }

    public ShareRewardNotice(long udbUserId, String nickName, String noticeContent) {
        setUdbUserId(udbUserId);
        setNickName(nickName);
        setNoticeContent(noticeContent);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.ShareRewardNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.ShareRewardNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.udbUserId, "udbUserId");
        displayer.display(this.nickName, "nickName");
        displayer.display(this.noticeContent, "noticeContent");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ShareRewardNotice that = (ShareRewardNotice) o;
        return JceUtil.equals(this.udbUserId, that.udbUserId) && JceUtil.equals(this.nickName, that.nickName) && JceUtil.equals(this.noticeContent, that.noticeContent);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.udbUserId), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.noticeContent)});
    }

    public long getUdbUserId() {
        return this.udbUserId;
    }

    public void setUdbUserId(long udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return this.nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getNoticeContent() {
        return this.noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.udbUserId, 0);
        if (this.nickName != null) {
            _os.write(this.nickName, 1);
        }
        if (this.noticeContent != null) {
            _os.write(this.noticeContent, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setUdbUserId(_is.read(this.udbUserId, 0, false));
        setNickName(_is.readString(1, false));
        setNoticeContent(_is.readString(2, false));
    }
}
