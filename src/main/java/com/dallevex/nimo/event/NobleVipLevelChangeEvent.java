/*
 * Holds a noble VIP level change: the user, level, status, name, icon, expiry, counts, animation,
 * and two untyped maps.
 */
package com.dallevex.nimo.event;

import com.calnorel.wup.nimobase.AnimationContent;

import java.util.Map;

public class NobleVipLevelChangeEvent {

    /**
     * Both raw maps start null, so a reader must check them before use.
     */
    public Map extraMap = null;
    public Map dataMap = null;
    public String icon;
    public long userId;
    public int count;
    public int level;
    public int status;
    public String name;
    public String description;
    public long expireTime;
    public AnimationContent animationContent;

}
