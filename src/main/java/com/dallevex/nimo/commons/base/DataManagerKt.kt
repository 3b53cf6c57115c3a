/*
 * Content hash of the arguments as unsigned hex. Null elements hash as zero.
 */
@file:JvmName("DataManagerKt")

package com.dallevex.nimo.commons.base

import java.util.Arrays

fun hashArgsToHex(vararg args: Any?): String {
    return Integer.toHexString(Arrays.hashCode(args))
}
