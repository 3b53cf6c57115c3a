/*
 * Holds a text value and a language id number, encoded with value under 0 and langId under 1.
 * Unlike ForceUserLogoutNotice, it does not implement Parcelable. equals compares both fields and
 * hashCode combines both.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * @Description : 游戏缩写
 */
public class GameAbbr extends JceStruct implements Cloneable {

    public String value = "";
    public int langId = 0;

    /**
     * Passes the initial values back through the setters, leaving value as the empty string and
     * langId as 0.
     */
    public GameAbbr() {
        setValue(this.value);
        setLangId(this.langId);
    }

    public GameAbbr(String value, int langId) {
        setValue(value);
        setLangId(langId);
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getLangId() {
        return langId;
    }

    public void setLangId(int langId) {
        this.langId = langId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GameAbbr t = (GameAbbr) o;
        return (JceUtil.a((Object) value, (Object) t.value))
                && (JceUtil.a(langId, t.langId));
    }

    @Override
    public int hashCode() {
        int __result = 0;
        int[] fields = {JceUtil.a(value), JceUtil.a(langId)};
        __result = Arrays.hashCode(fields);
        return __result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null value is left out of the output entirely, while langId is always written.
        if (null != value) {
            _os.c(value, 0);
        }
        _os.a(langId, 1);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // This call passes only the number 0 and false, not the current value, so whatever it
        // returns replaces value outright.
        setValue(_is.a(0, false));
        setLangId(_is.a(langId, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.a(value, "value");
        _ds.a(langId, "langId");

    }

    public String fullClassName() {
        // Names the type under NimoBuss, which differs from this class's Java package.
        return "com.duowan.NimoBuss.GameAbbr";
    }

    public String className() {
        return "NimoBuss.GameAbbr";
    }
}
