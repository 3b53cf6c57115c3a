package huya.com.libcommon.eventbus.entity;

import huya.com.libcommon.eventbus.bean.FullScreenBean;

public class FullScreenEvent extends EventCenter<FullScreenBean> {

    public FullScreenEvent(int eventCode) {
        super(eventCode);
    }

    public FullScreenEvent(int eventCode, FullScreenBean data) {
        super(eventCode, data);
    }
}
