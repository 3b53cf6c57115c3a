/*
 * Declares an abstract class with an empty companion object and no members.
 */
package com.dallevex.nimo.common.utils

abstract class CommonConstant {

    companion object
}
