/*
 * Abstract hook that decides how and where a given runnable is run.
 */
package com.duowan.ark.data.strategy;

public abstract class Deliver {

    public abstract void deliver(Runnable runnable);

}
