/*
 * Source-retained annotation, dropped at compilation, whose implicitly static final fields name
 * three locate values, 0, 1 and 2.
 */
package com.dallevex.nimo.homepage.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface LocateWay {
    int locateNone = 0;
    int locateFirst = 1;
    int locateSecond = 2;
}
