/*
 * A plain data holder with only the implicit constructor. Every field stays 0 or null until the
 * sender assigns it directly; nothing here checks the values.
 */
package com.dallevex.nimo.livingroom.event;

import com.duowan.Nimo.AnimationContent;

public class NobleVipLevelChangeEvent {
    public int type;
    public long timestamp;
    public int vipLevel;
    public String icon;
    public AnimationContent animationContent;
    public long expireTime;
    public int count;
    public String title;
    public String content;
}
