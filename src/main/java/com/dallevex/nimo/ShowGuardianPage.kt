/*
 * Carries an integer type for showing the guardian page.
 */
package com.dallevex.nimo

data class ShowGuardianPage(
    val type: Int
)
