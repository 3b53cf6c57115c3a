/*
 * Keeps one process-wide set of message ids, so callers can record an id, check whether it has
 * been seen, and forget it again.
 */
package com.dallevex.nimo.living_room.ui.manager;

import java.util.HashSet;

public class PkMessageManager {

    private static volatile PkMessageManager instance = null;
    /**
     * Ids are boxed as Long. Adding a duplicate leaves a single entry, and removing an absent id
     * does nothing.
     */
    private HashSet<Long> messageIds = new HashSet();
    private PkMessageManager() {}

    public static PkMessageManager getInstance() {

        if(instance == null) {
            synchronized (PkMessageManager.class) {
                if(instance == null) {
                    instance = new PkMessageManager();
                }
            }
        }
        return instance;
    }

    /**
     * 将msgId存入HashSet
     */
    public void addMessageId(long msgId){
        messageIds.add(msgId);
    }

    /**
     * 判断msgId是否在HashSet内
     */
    public boolean containsMessageId(long msgId){
        if (messageIds.contains(msgId)){
            return true;
        }
        return false;
    }
    /**
     * 从HashSet中删除msgId
     */
    public void removeMessageId(long msgId) {
        messageIds.remove(msgId);
    }

}
