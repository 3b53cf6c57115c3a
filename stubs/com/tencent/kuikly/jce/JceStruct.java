/*
 * Stand-in for com.tencent.kuikly.jce.JceStruct (the Kuikly JCE runtime, which Maven Central does
 * not serve). Base of the Kuikly wire structs; the encoding is the JCE one of com.duowan.taf.jce.
 */
package com.tencent.kuikly.jce;

/** A struct writes each field under a fixed tag in writeTo and reads it back by that tag. */
public abstract class JceStruct {

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    /** The name the struct goes by, such as com.tencent.Nimo.UserId. */
    public abstract String getJceQualifiedName();

    /** A new struct of the same class with its field defaults, which a read decodes into. */
    public abstract JceStruct newInit();

    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.toByteArray();
    }
}
