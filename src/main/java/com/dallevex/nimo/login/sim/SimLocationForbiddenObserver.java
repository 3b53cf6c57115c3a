/*
 * Callback that receives the forbidden flag and the white-list flag together.
 */
package com.dallevex.nimo.login.sim;

public interface SimLocationForbiddenObserver {
    void onSimLocationForbiddenChanged(boolean isForbidden, boolean isWhite);
}
