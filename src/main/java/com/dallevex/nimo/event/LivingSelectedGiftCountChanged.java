/*
 * Carries a selected gift count, set at construction in a public mutable field.
 */
package com.dallevex.nimo.event;

public class LivingSelectedGiftCountChanged {
    public LivingSelectedGiftCountChanged(int count){
        selectedCount = count;
    }
    public int selectedCount;
}
