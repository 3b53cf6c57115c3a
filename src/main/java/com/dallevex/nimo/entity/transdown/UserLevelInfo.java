package com.dallevex.nimo.entity.transdown;

import java.io.Serializable;

/**
 * A user's level as rank replies carry it.
 */
public class UserLevelInfo implements Serializable {

    public int level;
}
