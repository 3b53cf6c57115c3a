package com.duowan.HUYA;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class TTSInProto extends JceStruct implements Cloneable {

    public String spkr = "";
    public String text = "";
    public String enc = "";
    public int vol = 0;
    public int spd = 0;
    public int srt = 0;

    public TTSInProto() {
        setSpkr(this.spkr);
        setText(this.text);
        setEnc(this.enc);
        setVol(this.vol);
        setSpd(this.spd);
        setSrt(this.srt);
    }

    public TTSInProto(String spkr, String text, String enc, int vol, int spd, int srt) {
        setSpkr(spkr);
        setText(text);
        setEnc(enc);
        setVol(vol);
        setSpd(spd);
        setSrt(srt);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "HUYA.TTSInProto";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.TTSInProto";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.spkr, "spkr");
        displayer.display(this.text, "text");
        displayer.display(this.enc, "enc");
        displayer.display(this.vol, "vol");
        displayer.display(this.spd, "spd");
        displayer.display(this.srt, "srt");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TTSInProto that = (TTSInProto) o;
        return JceUtil.equals(this.spkr, that.spkr) && JceUtil.equals(this.text, that.text) && JceUtil.equals(this.enc, that.enc) && JceUtil.equals(this.vol, that.vol) && JceUtil.equals(this.spd, that.spd) && JceUtil.equals(this.srt, that.srt);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.spkr), JceUtil.hashCode(this.text), JceUtil.hashCode(this.enc), JceUtil.hashCode(this.vol), JceUtil.hashCode(this.spd), JceUtil.hashCode(this.srt)});
    }

    public String getSpkr() {
        return this.spkr;
    }

    public void setSpkr(String spkr) {
        this.spkr = spkr;
    }

    public String getText() {
        return this.text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getEnc() {
        return this.enc;
    }

    public void setEnc(String enc) {
        this.enc = enc;
    }

    public int getVol() {
        return this.vol;
    }

    public void setVol(int vol) {
        this.vol = vol;
    }

    public int getSpd() {
        return this.spd;
    }

    public void setSpd(int spd) {
        this.spd = spd;
    }

    public int getSrt() {
        return this.srt;
    }

    public void setSrt(int srt) {
        this.srt = srt;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.spkr != null) {
            _os.write(this.spkr, 0);
        }
        if (this.text != null) {
            _os.write(this.text, 1);
        }
        if (this.enc != null) {
            _os.write(this.enc, 2);
        }
        _os.write(this.vol, 3);
        _os.write(this.spd, 4);
        _os.write(this.srt, 5);
    }

    public void readFrom(JceInputStream _is) {
        setSpkr(_is.readString(0, false));
        setText(_is.readString(1, false));
        setEnc(_is.readString(2, false));
        setVol(_is.read(this.vol, 3, false));
        setSpd(_is.read(this.spd, 4, false));
        setSrt(_is.read(this.srt, 5, false));
    }
}
