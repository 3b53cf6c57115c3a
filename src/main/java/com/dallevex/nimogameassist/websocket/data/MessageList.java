/*
 * Thread-safe bounded queue of raw byte messages that keeps only the newest twenty.
 */
package com.dallevex.nimogameassist.websocket.data;

import java.util.LinkedList;

public class MessageList {

    private static final int maxSize = 20;

    private LinkedList<byte[]> messages;

    public MessageList() {
        this.messages = new LinkedList<>();
    }

    public void add(byte[] message) {
        synchronized (this) {
            // Drops the oldest entries first, so adding a 21st message evicts the first one.
            while (messages.size() >= maxSize) {
                messages.removeFirst();
            }
            messages.addLast(message);
        }
    }

    public synchronized void clear() {
        messages.clear();
    }

    /**
     * Returns the messages oldest first in a new list and empties the queue in one locked step.
     */
    public synchronized LinkedList<byte[]> takeAll() {
        LinkedList<byte[]> messages = new LinkedList<>();
        messages.addAll(this.messages);
        this.messages.clear();
        return messages;
    }
}
