/*
 * Carries a single boxed Boolean flag.
 */
package com.dallevex.nimo.livingroom.event;

public class LivingRequestHardDecode {
    /**
     * Boxed, so it can be null as a third state besides true and false.
     */
    public Boolean enabled;

    public LivingRequestHardDecode(Boolean enabled) {
        this.enabled = enabled;
    }
}
