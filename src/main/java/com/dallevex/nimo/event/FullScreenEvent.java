/*
 * EventCenter subclass typed to FullScreenBean, where one constructor passes only an event code
 * and the other passes a code plus bean data.
 */
package com.dallevex.nimo.event;

import com.dallevex.nimo.entity.common.FullScreenBean;

public class FullScreenEvent extends EventCenter<FullScreenBean> {


    public FullScreenEvent(int eventCode) {
        super(eventCode);
    }

    public FullScreenEvent(int eventCode, FullScreenBean data) {
        super(eventCode, data);
    }
}
