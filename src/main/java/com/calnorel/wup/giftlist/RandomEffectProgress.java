package com.calnorel.wup.giftlist;


import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class RandomEffectProgress extends JceStruct implements Cloneable {

    public int iIsSelectAvailable = 0;
    public String sAnimEffectID = "";
    public int iIsUnlocked = 0;
    public String sPreviewUrl = "";
    public int iIsSRAnim = 0;
    public int iGiftID = 0;

    public RandomEffectProgress() {
        setIIsSelectAvailable(this.iIsSelectAvailable);
        setSAnimEffectID(this.sAnimEffectID);
        setIIsUnlocked(this.iIsUnlocked);
        setSPreviewUrl(this.sPreviewUrl);
        setIIsSRAnim(this.iIsSRAnim);
    }

    public RandomEffectProgress(int iIsSelectAvailable, String sAnimEffectID, int iIsUnlocked, String sPreviewUrl, int iIsSRAnim) {
        setIIsSelectAvailable(iIsSelectAvailable);
        setSAnimEffectID(sAnimEffectID);
        setIIsUnlocked(iIsUnlocked);
        setSPreviewUrl(sPreviewUrl);
        setIIsSRAnim(iIsSRAnim);
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public String className() {
        return "Nimo.RandomEffectProgress";
    }

    public String fullClassName() {
        return "com.calnorel.wup.giftlist.RandomEffectProgress";
    }

    public void display(StringBuilder sb, int indent) {
        JceDisplayer displayer = new JceDisplayer(sb, indent);
        displayer.display(this.iIsSelectAvailable, "iIsSelectAvailable");
        displayer.display(this.sAnimEffectID, "sAnimEffectID");
        displayer.display(this.iIsUnlocked, "iIsUnlocked");
        displayer.display(this.sPreviewUrl, "sPreviewUrl");
        displayer.display(this.iIsSRAnim, "iIsSRAnim");
        displayer.display(this.iGiftID, "iGiftID");
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RandomEffectProgress that = (RandomEffectProgress) o;
        return JceUtil.equals(this.iIsSelectAvailable, that.iIsSelectAvailable) && JceUtil.equals(this.sAnimEffectID, that.sAnimEffectID) && JceUtil.equals(this.iIsUnlocked, that.iIsUnlocked) && JceUtil.equals(this.sPreviewUrl, that.sPreviewUrl) && JceUtil.equals(this.iIsSRAnim, that.iIsSRAnim);
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iIsSelectAvailable), JceUtil.hashCode(this.sAnimEffectID), JceUtil.hashCode(this.iIsUnlocked), JceUtil.hashCode(this.sPreviewUrl), JceUtil.hashCode(this.iIsSRAnim)});
    }

    public int getIIsSelectAvailable() {
        return this.iIsSelectAvailable;
    }

    public void setIIsSelectAvailable(int iIsSelectAvailable) {
        this.iIsSelectAvailable = iIsSelectAvailable;
    }

    public String getSAnimEffectID() {
        return this.sAnimEffectID;
    }

    public void setSAnimEffectID(String sAnimEffectID) {
        this.sAnimEffectID = sAnimEffectID;
    }

    public int getIIsUnlocked() {
        return this.iIsUnlocked;
    }

    public void setIIsUnlocked(int iIsUnlocked) {
        this.iIsUnlocked = iIsUnlocked;
    }

    public String getSPreviewUrl() {
        return this.sPreviewUrl;
    }

    public void setSPreviewUrl(String sPreviewUrl) {
        this.sPreviewUrl = sPreviewUrl;
    }

    public int getIIsSRAnim() {
        return this.iIsSRAnim;
    }

    public void setIIsSRAnim(int iIsSRAnim) {
        this.iIsSRAnim = iIsSRAnim;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iIsSelectAvailable, 0);
        if (this.sAnimEffectID != null) {
            _os.write(this.sAnimEffectID, 1);
        }
        _os.write(this.iIsUnlocked, 2);
        if (this.sPreviewUrl != null) {
            _os.write(this.sPreviewUrl, 3);
        }
        _os.write(this.iIsSRAnim, 4);
        _os.write(this.iGiftID, 5);
    }

    public void readFrom(JceInputStream _is) {
        setIIsSelectAvailable(_is.read(this.iIsSelectAvailable, 0, false));
        setSAnimEffectID(_is.readString(1, false));
        setIIsUnlocked(_is.read(this.iIsUnlocked, 2, false));
        setSPreviewUrl(_is.readString(3, false));
        setIIsSRAnim(_is.read(this.iIsSRAnim, 4, false));
        this.iGiftID = _is.read(this.iGiftID, 5, false);
    }
}
