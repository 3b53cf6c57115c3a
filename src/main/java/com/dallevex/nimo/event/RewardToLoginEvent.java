/*
 * Carries one int reward type, which the constructor sets.
 */
package com.dallevex.nimo.event;

public class RewardToLoginEvent {
    public int rewardType;

    public RewardToLoginEvent(int rewardType) {
        this.rewardType = rewardType;
    }
}
