/*
 * Stand-in for com.huawei.hmf.tasks.OnSuccessListener (Huawei Mobile Services, which Maven Central does not serve).
 */
package com.huawei.hmf.tasks;

/** Gets the result of a task that succeeded. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
