/*
 * Serializable share-reminder record holding a time, a flag and two ids, with udbid defaulting to
 * -1.
 */
package com.dallevex.nimo.livingroom.utils.Share;

import java.io.Serializable;

public class ShareRemindBean implements Serializable {
    public long RemindTime;
    public boolean mRemind;
    public String mid;
    public long udbid = -1L;
}
