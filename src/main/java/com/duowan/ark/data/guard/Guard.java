/*
 * Abstract check over any value that signals refusal by throwing PermissionException.
 */
package com.duowan.ark.data.guard;

import com.duowan.ark.data.exception.PermissionException;

public abstract class Guard {
    public abstract void check(Object value) throws PermissionException;
}
