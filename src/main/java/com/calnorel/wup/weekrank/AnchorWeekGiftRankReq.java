package com.calnorel.wup.weekrank;


import com.calnorel.wup.nimobase.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AnchorWeekGiftRankReq extends JceStruct implements Cloneable {

    static UserId cache_userId;

    public long anchorId = 0;
    public int isShow = 0;
    public UserId userId = null;

    public AnchorWeekGiftRankReq() {
        setAnchorId(this.anchorId);
        setIsShow(this.isShow);
        setUserId(this.userId);
    }

    public AnchorWeekGiftRankReq(long anchorId, int isShow, UserId userId) {
        setAnchorId(anchorId);
        setIsShow(isShow);
        setUserId(userId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.AnchorWeekGiftRankReq";
    }

    public String fullClassName() {
        return "com.calnorel.wup.weekrank.AnchorWeekGiftRankReq";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.anchorId, "anchorId");
        displayer.display(this.isShow, "isShow");
        displayer.display(this.userId, "userId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AnchorWeekGiftRankReq that = (AnchorWeekGiftRankReq) o;
        return JceUtil.equals(this.anchorId, that.anchorId) && JceUtil.equals(this.isShow, that.isShow) && JceUtil.equals(this.userId, that.userId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.anchorId), JceUtil.hashCode(this.isShow), JceUtil.hashCode(this.userId)});
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getIsShow() {
        return this.isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.anchorId, 0);
        _os.write(this.isShow, 1);
        if (this.userId != null) {
            _os.write(this.userId, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        setAnchorId(_is.read(this.anchorId, 0, false));
        setIsShow(_is.read(this.isShow, 1, false));
        if (cache_userId == null) {
            cache_userId = new UserId();
        }
        setUserId((UserId) _is.read(cache_userId, 2, false));
    }
}
