package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;

/**
 * One anchor of the real-time gift rank, as GiftRankRsp and GiftRankChange carry it in
 * anchorRankList.
 */
public class GiftRankAnchor extends JceStruct implements Cloneable {

    public long userId = 0;
    public long udbUserId = 0;
    public String nickName = "";
    public String avatarUrl = "";
    public double score = 0;
    public long rank = 0;
    public String countryCode = "";
    public int liveStatus = 0;
    public String stringPackage = "";
    public int templateType = 0;
    public String avatarBoxUrl = "";

    public String className() {
        return "Nimo.GiftRankAnchor";
    }

    public String fullClassName() {
        return "com.calnorel.wup.nimobase.GiftRankAnchor";
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.userId, 0);
        _os.write(this.udbUserId, 1);
        if (this.nickName != null) {
            _os.write(this.nickName, 2);
        }
        if (this.avatarUrl != null) {
            _os.write(this.avatarUrl, 3);
        }
        _os.write(this.score, 4);
        _os.write(this.rank, 5);
        if (this.countryCode != null) {
            _os.write(this.countryCode, 6);
        }
        _os.write(this.liveStatus, 7);
        if (this.stringPackage != null) {
            _os.write(this.stringPackage, 8);
        }
        _os.write(this.templateType, 9);
        if (this.avatarBoxUrl != null) {
            _os.write(this.avatarBoxUrl, 10);
        }
    }

    public void readFrom(JceInputStream _is) {
        this.userId = _is.read(this.userId, 0, false);
        this.udbUserId = _is.read(this.udbUserId, 1, false);
        this.nickName = _is.readString(2, false);
        this.avatarUrl = _is.readString(3, false);
        this.score = _is.read(this.score, 4, false);
        this.rank = _is.read(this.rank, 5, false);
        this.countryCode = _is.readString(6, false);
        this.liveStatus = _is.read(this.liveStatus, 7, false);
        this.stringPackage = _is.readString(8, false);
        this.templateType = _is.read(this.templateType, 9, false);
        this.avatarBoxUrl = _is.readString(10, false);
    }
}
