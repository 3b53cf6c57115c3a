package com.yalantis.ucrop.util;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Indicates a type of crop
 */
@Retention(RetentionPolicy.SOURCE)
public @interface CropType {

    /**
     * Type of vertical crop
     */
    int VERTICAL = 1;

    /**
     * Type of horizontal crop
     */
    int HORIZONTAL = 2;
}
