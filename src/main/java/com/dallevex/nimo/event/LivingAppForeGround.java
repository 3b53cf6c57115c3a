package com.dallevex.nimo.event;

/**
 * 直播间内APP前后台
 * app in background or foreground
 */

public class LivingAppForeGround extends EventCenter<Boolean> {
    /**
     * The Boolean flag is kept as untyped EventCenter data.
     */
    public LivingAppForeGround(int code, Boolean data) {
        super(code, data);
    }
}
