/*
 * Stand-in for com.huawei.hmf.tasks.OnFailureListener (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hmf.tasks;

/** Gets the exception of a task that failed. */
public interface OnFailureListener {
    void onFailure(Exception e);
}
