/*
 * Holds a like type with an expiry 300 ms after construction, implementing Delayed so it can sit
 * in a delay queue. getDelay counts down to that expiry, and ordering follows expiry time,
 * earliest first.
 */
package com.dallevex.nimo.livingroom.widget.show.like;

import android.support.annotation.NonNull;

import java.util.concurrent.Delayed;
import java.util.concurrent.TimeUnit;

public class GuestsLike implements Delayed {

    private long expireTime;
    private long delayMillis;//毫秒
    private int type;

    public GuestsLike(int type) {
        this.type = type;
        delayMillis = 300;
        expireTime = System.currentTimeMillis() + delayMillis;
    }

    @Override
    public long getDelay(@NonNull TimeUnit unit) {
        return unit.convert(expireTime - System.currentTimeMillis(),
                TimeUnit.MILLISECONDS);
    }

    public int compareDelay(@NonNull Delayed o) {
        // Expects the other element to be a GuestsLike; the cast throws otherwise.
        if (this.expireTime < ((GuestsLike) o).expireTime) {
            return -1;
        } else if (this.expireTime > ((GuestsLike) o).expireTime) {
            return 1;
        } else {
            return 0;
        }
    }

    @Override
    public int compareTo(@NonNull Delayed o) {
        return compareDelay(o);
    }

    public int getType() {
        return type;
    }
}
