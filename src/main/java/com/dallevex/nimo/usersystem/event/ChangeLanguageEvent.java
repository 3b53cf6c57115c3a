/*
 * Data-less EventCenter event whose code is fixed at 6002 by its constructor.
 */
package com.dallevex.nimo.usersystem.event;

import huya.com.libcommon.eventbus.entity.EventCenter;

public class ChangeLanguageEvent extends EventCenter<Void> {
    public ChangeLanguageEvent() {
        super(6002);
    }
}
