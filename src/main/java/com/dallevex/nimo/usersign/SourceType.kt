package com.dallevex.nimo.usersign

import androidx.annotation.IntDef

/**
 * Where a new-user check-in request comes from. 1 (the home popup) and 3 count as a launch from
 * home; 2 does not.
 */
@IntDef(1, 2, 3)
@Retention(AnnotationRetention.SOURCE)
annotation class SourceType
