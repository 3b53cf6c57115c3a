/*
 * Void-typed EventCenter subclass whose constructor always passes the fixed code 6002 to the
 * superclass.
 */
package com.dallevex.nimo.event;

public class ChangeLanguageEvent extends EventCenter<Void> {

    public ChangeLanguageEvent() {
        super(6002);
    }

}
