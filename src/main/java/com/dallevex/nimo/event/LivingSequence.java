/*
 * Passes a code, with an optional Integer, to order live room steps.
 */
package com.dallevex.nimo.event;

/**
 * 时序问题
 */
public class LivingSequence extends EventCenter<Integer> {

    public LivingSequence(int code) {
        super(code);
    }

    public LivingSequence(int code,Integer data) {
        super(code,data);
    }

}
