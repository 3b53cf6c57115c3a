package com.duowan.taf.jce;

import java.io.Serializable;

/**
 * Base of every generated wire struct. A struct writes each of its fields under a fixed tag in
 * writeTo and reads them back by the same tags in readFrom; display prints the fields for logs.
 */
public abstract class JceStruct implements Serializable {

    public abstract void writeTo(JceOutputStream os);

    public abstract void readFrom(JceInputStream is);

    public void display(StringBuilder sb, int level) {
    }

    /**
     * The name a peer knows this struct by, such as "Nimo.UserId". Generated structs return their
     * own; the Java class name stands in for any that do not.
     */
    public String className() {
        return getClass().getName();
    }

    /** The Java class a peer maps this struct to; generated structs return their own. */
    public String fullClassName() {
        return getClass().getName();
    }

    public byte[] toByteArray() {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        return os.toByteArray();
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        display(sb, 0);
        return sb.toString();
    }
}
