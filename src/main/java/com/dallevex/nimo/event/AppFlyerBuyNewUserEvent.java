/*
 * Carries one user id, which the constructor stores and getUserId returns.
 */
package com.dallevex.nimo.event;

public class AppFlyerBuyNewUserEvent {
    String userId;
    public AppFlyerBuyNewUserEvent(String userId){
        this.userId = userId;
    }
    public String getUserId() {
        return userId;
    }
}
