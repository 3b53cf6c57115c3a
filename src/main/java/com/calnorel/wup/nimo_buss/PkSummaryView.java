package com.calnorel.wup.nimo_buss;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class PkSummaryView extends JceStruct implements Cloneable, Parcelable {

    public int score = 0;
    public long partiesScoreAmount = 0;
    public int isRankPK = 0;
    public String gradeIcon = "";
    public String pkStreamerCountryCode = "";
    public long partiesScoreDiff = 0;
    public int rankWinningStreak = 0;
    public int winningStreakConfig = 0;
    public int winningStreak = 0;
    public int grade = 0;

    public PkSummaryView() {
        setScore(this.score);
        setPartiesScoreAmount(this.partiesScoreAmount);
        setIsRankPK(this.isRankPK);
        setGradeIcon(this.gradeIcon);
        setPkStreamerCountryCode(this.pkStreamerCountryCode);
    }

    public PkSummaryView(int score, long partiesScoreAmount, int isRankPK, String gradeIcon, String pkStreamerCountryCode) {
        setScore(score);
        setPartiesScoreAmount(partiesScoreAmount);
        setIsRankPK(isRankPK);
        setGradeIcon(gradeIcon);
        setPkStreamerCountryCode(pkStreamerCountryCode);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoBuss.PkSummaryView";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimo_buss.PkSummaryView";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.score, "score");
        displayer.display(this.partiesScoreAmount, "partiesScoreAmount");
        displayer.display(this.isRankPK, "isRankPK");
        displayer.display(this.gradeIcon, "gradeIcon");
        displayer.display(this.pkStreamerCountryCode, "pkStreamerCountryCode");
        displayer.display(this.partiesScoreDiff, "partiesScoreDiff");
        displayer.display(this.rankWinningStreak, "rankWinningStreak");
        displayer.display(this.winningStreakConfig, "winningStreakConfig");
        displayer.display(this.winningStreak, "winningStreak");
        displayer.display(this.grade, "grade");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PkSummaryView that = (PkSummaryView) o;
        return JceUtil.equals(this.score, that.score) && JceUtil.equals(this.partiesScoreAmount, that.partiesScoreAmount) && JceUtil.equals(this.isRankPK, that.isRankPK) && JceUtil.equals(this.gradeIcon, that.gradeIcon) && JceUtil.equals(this.pkStreamerCountryCode, that.pkStreamerCountryCode) && JceUtil.equals(this.partiesScoreDiff, that.partiesScoreDiff) && JceUtil.equals(this.rankWinningStreak, that.rankWinningStreak) && JceUtil.equals(this.winningStreakConfig, that.winningStreakConfig) && JceUtil.equals(this.winningStreak, that.winningStreak) && JceUtil.equals(this.grade, that.grade);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.score), JceUtil.hashCode(this.partiesScoreAmount), JceUtil.hashCode(this.isRankPK), JceUtil.hashCode(this.gradeIcon), JceUtil.hashCode(this.pkStreamerCountryCode), JceUtil.hashCode(this.partiesScoreDiff), JceUtil.hashCode(this.rankWinningStreak), JceUtil.hashCode(this.winningStreakConfig), JceUtil.hashCode(this.winningStreak), JceUtil.hashCode(this.grade)});
    }

    public int getScore() {
        return this.score;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public long getPartiesScoreAmount() {
        return this.partiesScoreAmount;
    }

    public void setPartiesScoreAmount(long partiesScoreAmount) {
        this.partiesScoreAmount = partiesScoreAmount;
    }

    public int getIsRankPK() {
        return this.isRankPK;
    }

    public void setIsRankPK(int isRankPK) {
        this.isRankPK = isRankPK;
    }

    public String getGradeIcon() {
        return this.gradeIcon;
    }

    public void setGradeIcon(String gradeIcon) {
        this.gradeIcon = gradeIcon;
    }

    public String getPkStreamerCountryCode() {
        return this.pkStreamerCountryCode;
    }

    public void setPkStreamerCountryCode(String pkStreamerCountryCode) {
        this.pkStreamerCountryCode = pkStreamerCountryCode;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.score, 0);
        _os.write(this.partiesScoreAmount, 1);
        _os.write(this.isRankPK, 2);
        if (this.gradeIcon != null) {
            _os.write(this.gradeIcon, 3);
        }
        if (this.pkStreamerCountryCode != null) {
            _os.write(this.pkStreamerCountryCode, 4);
        }
        _os.write(this.partiesScoreDiff, 5);
        _os.write(this.rankWinningStreak, 6);
        _os.write(this.winningStreakConfig, 7);
        _os.write(this.winningStreak, 8);
        _os.write(this.grade, 9);
    }

    public void readFrom(JceInputStream _is) {
        setScore(_is.read(this.score, 0, false));
        setPartiesScoreAmount(_is.read(this.partiesScoreAmount, 1, false));
        setIsRankPK(_is.read(this.isRankPK, 2, false));
        setGradeIcon(_is.readString(3, false));
        setPkStreamerCountryCode(_is.readString(4, false));
        this.partiesScoreDiff = _is.read(this.partiesScoreDiff, 5, false);
        this.rankWinningStreak = _is.read(this.rankWinningStreak, 6, false);
        this.winningStreakConfig = _is.read(this.winningStreakConfig, 7, false);
        this.winningStreak = _is.read(this.winningStreak, 8, false);
        this.grade = _is.read(this.grade, 9, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<PkSummaryView> CREATOR = new Parcelable.Creator<PkSummaryView>() {
        public PkSummaryView createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            PkSummaryView jceStruct = new PkSummaryView();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public PkSummaryView[] newArray(int i) {
            return new PkSummaryView[i];
        }
    };
}
