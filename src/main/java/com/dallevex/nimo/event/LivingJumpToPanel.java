package com.dallevex.nimo.event;

/**
 * Opens a game panel of the room on entering it; jumpGold is the game to open, -1 for none.
 */
public class LivingJumpToPanel {
    private final int jumpGold;

    public LivingJumpToPanel(int jumpGold) {
        this.jumpGold = jumpGold;
    }

    public int getJumpGold() {
        return jumpGold;
    }
}
