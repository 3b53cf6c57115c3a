/*
 * Declares a single sync operation for implementers to carry out.
 */
package com.dallevex.nimo.usertask

interface ISyncer {

    fun sync()
}
