/*
 * Plain holder with public type, tag and content fields, and a toString that prints all three.
 */
package com.dallevex.link.common.player;

public class SeiBean {
    public int type;

    public String tag;

    public String content;

    @Override
    public String toString() {
        return "SeiBean{" +
                "type=" + type +
                ", tag='" + tag + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
