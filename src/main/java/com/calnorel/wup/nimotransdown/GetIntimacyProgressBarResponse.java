package com.calnorel.wup.nimotransdown;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetIntimacyProgressBarResponse extends JceStruct implements Cloneable {

    public int status = 0;
    public int level = 0;
    public String badgeName = "";
    public String badgeIcon = "";
    public int reachLimit = 0;
    public float nowIntimate = 0;
    public long nextNeedIntimate = 0;
    public float diamondIntimateRate = 0;
    public float coinIntimateRate = 0;
    public float goldBeanIntimateRate = 0;
    public long anchorId = 0;

    public GetIntimacyProgressBarResponse() {
        setStatus(this.status);
        setLevel(this.level);
        setBadgeName(this.badgeName);
        setBadgeIcon(this.badgeIcon);
        setReachLimit(this.reachLimit);
        setNowIntimate(this.nowIntimate);
        setNextNeedIntimate(this.nextNeedIntimate);
        setDiamondIntimateRate(this.diamondIntimateRate);
        setCoinIntimateRate(this.coinIntimateRate);
        setGoldBeanIntimateRate(this.goldBeanIntimateRate);
        setAnchorId(this.anchorId);
    }

    public GetIntimacyProgressBarResponse(int status, int level, String badgeName, String badgeIcon, int reachLimit, float nowIntimate, long nextNeedIntimate, float diamondIntimateRate, float coinIntimateRate, float goldBeanIntimateRate, long anchorId) {
        setStatus(status);
        setLevel(level);
        setBadgeName(badgeName);
        setBadgeIcon(badgeIcon);
        setReachLimit(reachLimit);
        setNowIntimate(nowIntimate);
        setNextNeedIntimate(nextNeedIntimate);
        setDiamondIntimateRate(diamondIntimateRate);
        setCoinIntimateRate(coinIntimateRate);
        setGoldBeanIntimateRate(goldBeanIntimateRate);
        setAnchorId(anchorId);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.GetIntimacyProgressBarResponse";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimotransdown.GetIntimacyProgressBarResponse";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.status, "status");
        displayer.display(this.level, "level");
        displayer.display(this.badgeName, "badgeName");
        displayer.display(this.badgeIcon, "badgeIcon");
        displayer.display(this.reachLimit, "reachLimit");
        displayer.display(this.nowIntimate, "nowIntimate");
        displayer.display(this.nextNeedIntimate, "nextNeedIntimate");
        displayer.display(this.diamondIntimateRate, "diamondIntimateRate");
        displayer.display(this.coinIntimateRate, "coinIntimateRate");
        displayer.display(this.goldBeanIntimateRate, "goldBeanIntimateRate");
        displayer.display(this.anchorId, "anchorId");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetIntimacyProgressBarResponse that = (GetIntimacyProgressBarResponse) o;
        return JceUtil.equals(this.status, that.status) && JceUtil.equals(this.level, that.level) && JceUtil.equals(this.badgeName, that.badgeName) && JceUtil.equals(this.badgeIcon, that.badgeIcon) && JceUtil.equals(this.reachLimit, that.reachLimit) && JceUtil.equals(this.nowIntimate, that.nowIntimate) && JceUtil.equals(this.nextNeedIntimate, that.nextNeedIntimate) && JceUtil.equals(this.diamondIntimateRate, that.diamondIntimateRate) && JceUtil.equals(this.coinIntimateRate, that.coinIntimateRate) && JceUtil.equals(this.goldBeanIntimateRate, that.goldBeanIntimateRate) && JceUtil.equals(this.anchorId, that.anchorId);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.status), JceUtil.hashCode(this.level), JceUtil.hashCode(this.badgeName), JceUtil.hashCode(this.badgeIcon), JceUtil.hashCode(this.reachLimit), JceUtil.hashCode(this.nowIntimate), JceUtil.hashCode(this.nextNeedIntimate), JceUtil.hashCode(this.diamondIntimateRate), JceUtil.hashCode(this.coinIntimateRate), JceUtil.hashCode(this.goldBeanIntimateRate), JceUtil.hashCode(this.anchorId)});
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public String getBadgeName() {
        return this.badgeName;
    }

    public void setBadgeName(String badgeName) {
        this.badgeName = badgeName;
    }

    public String getBadgeIcon() {
        return this.badgeIcon;
    }

    public void setBadgeIcon(String badgeIcon) {
        this.badgeIcon = badgeIcon;
    }

    public int getReachLimit() {
        return this.reachLimit;
    }

    public void setReachLimit(int reachLimit) {
        this.reachLimit = reachLimit;
    }

    public float getNowIntimate() {
        return this.nowIntimate;
    }

    public void setNowIntimate(float nowIntimate) {
        this.nowIntimate = nowIntimate;
    }

    public long getNextNeedIntimate() {
        return this.nextNeedIntimate;
    }

    public void setNextNeedIntimate(long nextNeedIntimate) {
        this.nextNeedIntimate = nextNeedIntimate;
    }

    public float getDiamondIntimateRate() {
        return this.diamondIntimateRate;
    }

    public void setDiamondIntimateRate(float diamondIntimateRate) {
        this.diamondIntimateRate = diamondIntimateRate;
    }

    public float getCoinIntimateRate() {
        return this.coinIntimateRate;
    }

    public void setCoinIntimateRate(float coinIntimateRate) {
        this.coinIntimateRate = coinIntimateRate;
    }

    public float getGoldBeanIntimateRate() {
        return this.goldBeanIntimateRate;
    }

    public void setGoldBeanIntimateRate(float goldBeanIntimateRate) {
        this.goldBeanIntimateRate = goldBeanIntimateRate;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.status, 0);
        _os.write(this.level, 1);
        if (this.badgeName != null) {
            _os.write(this.badgeName, 2);
        }
        if (this.badgeIcon != null) {
            _os.write(this.badgeIcon, 3);
        }
        _os.write(this.reachLimit, 4);
        _os.write(this.nowIntimate, 5);
        _os.write(this.nextNeedIntimate, 6);
        _os.write(this.diamondIntimateRate, 7);
        _os.write(this.coinIntimateRate, 8);
        _os.write(this.goldBeanIntimateRate, 9);
        _os.write(this.anchorId, 10);
    }

    public void readFrom(JceInputStream _is) {
        setStatus(_is.read(this.status, 0, false));
        setLevel(_is.read(this.level, 1, false));
        setBadgeName(_is.readString(2, false));
        setBadgeIcon(_is.readString(3, false));
        setReachLimit(_is.read(this.reachLimit, 4, false));
        setNowIntimate(_is.read(this.nowIntimate, 5, false));
        setNextNeedIntimate(_is.read(this.nextNeedIntimate, 6, false));
        setDiamondIntimateRate(_is.read(this.diamondIntimateRate, 7, false));
        setCoinIntimateRate(_is.read(this.coinIntimateRate, 8, false));
        setGoldBeanIntimateRate(_is.read(this.goldBeanIntimateRate, 9, false));
        setAnchorId(_is.read(this.anchorId, 10, false));
    }
}
