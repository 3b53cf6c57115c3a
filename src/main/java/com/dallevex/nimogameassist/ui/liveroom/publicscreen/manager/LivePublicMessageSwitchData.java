/*
 * Serializable pair of a message type id and an on/off flag. getId and getMessageId return the
 * same id, and isOpen and getIsOpen return the same flag. updateSwitch changes the flag in place
 * through setOpen.
 */
package com.dallevex.nimogameassist.ui.liveroom.publicscreen.manager;

import java.io.Serializable;

public class LivePublicMessageSwitchData implements Serializable {

    private int messageId;
    private boolean isOpen;

    public LivePublicMessageSwitchData(int messageId, boolean isOpen) {
        this.messageId = messageId;
        this.isOpen = isOpen;
    }

    public int getMessageId() {
        return messageId;
    }

    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    public int getId() {
        return messageId;
    }

    public boolean getIsOpen() {
        return isOpen;
    }
}
