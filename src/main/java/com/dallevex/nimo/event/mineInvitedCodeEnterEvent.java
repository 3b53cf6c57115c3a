/*
 * Event carrying one public mutable flag, codeEntered, set from the constructor argument.
 */
package com.dallevex.nimo.event;

public class mineInvitedCodeEnterEvent {

    public boolean codeEntered;

    public mineInvitedCodeEnterEvent(boolean codeEntered) {
        this.codeEntered = codeEntered;
    }

}
