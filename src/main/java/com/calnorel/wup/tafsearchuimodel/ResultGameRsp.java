package com.calnorel.wup.tafsearchuimodel;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.duowan.NimoAnalysis.GameRsp;

import java.util.ArrayList;

public class ResultGameRsp extends JceStruct implements Cloneable, Parcelable {
    static ArrayList<GameRsp> cache_games;
    public ArrayList<GameRsp> games = null;
    public int moreGames = 0;


    public ResultGameRsp() {
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "NimoAnalysis.ResultGameRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.tafsearchuimodel.ResultGameRsp";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return 0;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.games != null) {
            _os.write(this.games, 0);
        }
        _os.write(this.moreGames, 1);
    }

    public void readFrom(JceInputStream _is) {
        if (cache_games == null) {
            cache_games = new ArrayList<>();
            cache_games.add(new GameRsp());
        }
        this.games = (ArrayList<GameRsp>) _is.read(cache_games, 0, false);
        this.moreGames = _is.read(this.moreGames, 1, false);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        parcel.writeByteArray(_os.toByteArray());
    }

    public static final Parcelable.Creator<ResultGameRsp> CREATOR = new Parcelable.Creator<ResultGameRsp>() {
        public ResultGameRsp createFromParcel(Parcel parcel) {
            byte[] _b = parcel.createByteArray();
            JceInputStream is = new JceInputStream();
            is.warp(_b);
            ResultGameRsp jceStruct = new ResultGameRsp();
            jceStruct.readFrom(is);
            return jceStruct;
        }

        public ResultGameRsp[] newArray(int i) {
            return new ResultGameRsp[i];
        }
    };
}
