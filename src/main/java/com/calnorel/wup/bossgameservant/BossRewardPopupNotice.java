package com.calnorel.wup.bossgameservant;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class BossRewardPopupNotice extends JceStruct implements Cloneable {

    static RewardGiftInfo cache_tGiftInfo;

    public RewardGiftInfo tGiftInfo = null;
    public long lUid = 0;

    public BossRewardPopupNotice() {
        setTGiftInfo(this.tGiftInfo);
        setLUid(this.lUid);
    }

    public BossRewardPopupNotice(RewardGiftInfo tGiftInfo, long lUid) {
        setTGiftInfo(tGiftInfo);
        setLUid(lUid);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.BossRewardPopupNotice";
    }

    public String fullClassName() {
        return "com.calnorel.wup.bossgameservant.BossRewardPopupNotice";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.tGiftInfo, "tGiftInfo");
        displayer.display(this.lUid, "lUid");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BossRewardPopupNotice that = (BossRewardPopupNotice) o;
        return JceUtil.equals(this.tGiftInfo, that.tGiftInfo) && JceUtil.equals(this.lUid, that.lUid);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tGiftInfo), JceUtil.hashCode(this.lUid)});
    }

    public RewardGiftInfo getTGiftInfo() {
        return this.tGiftInfo;
    }

    public void setTGiftInfo(RewardGiftInfo tGiftInfo) {
        this.tGiftInfo = tGiftInfo;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tGiftInfo != null) {
            _os.write(this.tGiftInfo, 0);
        }
        _os.write(this.lUid, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_tGiftInfo == null) {
            cache_tGiftInfo = new RewardGiftInfo();
        }
        setTGiftInfo((RewardGiftInfo) _is.read(cache_tGiftInfo, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
    }
}
