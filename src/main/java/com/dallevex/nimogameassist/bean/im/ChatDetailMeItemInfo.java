/*
 * Public-field holder for one own-side chat message; isFailed starts false.
 */
package com.dallevex.nimogameassist.bean.im;

public class ChatDetailMeItemInfo {
    public long msgId;
    public String title;
    public String content;
    public String headUrl;
    public int type;
    public int actionType;
    public boolean isFailed = false; //是否发送失败
}
