package com.dallevex.nimo.living_room;

/**
 * Holds the id of the module's one style; instances cannot be created.
 */
public final class R$style {
    public static final int QuestionDialogTheme = 1980104704;

    private R$style() {
    }
}
