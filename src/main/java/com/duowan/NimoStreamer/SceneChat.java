/*
 * Holds a content string and two option strings as a JCE struct. writeTo and readFrom carry them
 * under numbers 0, 1 and 2, in that order. ScenarizedChatRsp builds one default instance of this
 * type as the element template for its list. equals compares all three strings, and display prints
 * each one with its field name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SceneChat extends JceStruct implements Cloneable {
    public String sContent = "";
    public String sOption_1 = "";
    public String sOption_2 = "";

    /**
     * Passing each field its own initializer leaves all three strings empty rather than null.
     */
    public SceneChat() {
        setSContent(this.sContent);
        setSOption_1(this.sOption_1);
        setSOption_2(this.sOption_2);
    }

    public SceneChat(String sContent, String sOption_1, String sOption_2) {
        setSContent(sContent);
        setSOption_1(sOption_1);
        setSOption_2(sOption_2);
    }

    public String getSContent() {
        return this.sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public String getSOption_1() {
        return this.sOption_1;
    }

    public void setSOption_1(String sOption_1) {
        this.sOption_1 = sOption_1;
    }

    public String getSOption_2() {
        return this.sOption_2;
    }

    public void setSOption_2(String sOption_2) {
        this.sOption_2 = sOption_2;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SceneChat other = (SceneChat) o;
        // All three strings must match for equality, and the first one that differs ends the check
        // with false.
        if (!JceUtil.a((Object) this.sContent, (Object) other.sContent) || !JceUtil.a((Object) this.sOption_1, (Object) other.sOption_1) || !JceUtil.a((Object) this.sOption_2, (Object) other.sOption_2)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return (SceneChat) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Each string is checked on its own, so a null option is left out while the others are
        // still written under their own numbers.
        if (this.sContent != null) {
            _os.c(this.sContent, 0);
        }
        if (this.sOption_1 != null) {
            _os.c(this.sOption_1, 1);
        }
        if (this.sOption_2 != null) {
            _os.c(this.sOption_2, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Numbers 0 to 2 here must stay in step with writeTo; unlike the int reads in other
        // structs, these string reads pass no current field value.
        setSContent(_is.a(0, false));
        setSOption_1(_is.a(1, false));
        setSOption_2(_is.a(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sContent, "sContent");
        _ds.a(this.sOption_1, "sOption_1");
        _ds.a(this.sOption_2, "sOption_2");
    }

    public String className() {
        return "Nimo.SceneChat";
    }

    /**
     * Fixed strings naming a package other than this Java package, so they do not follow a move of
     * the class.
     */
    public String fullClassName() {
        return "com.duowan.Nimo.SceneChat";
    }
}
