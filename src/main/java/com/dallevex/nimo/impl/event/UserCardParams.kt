/*
 * Data class whose equality, hashing and copy use both uid and isMystery.
 */
package com.dallevex.nimo.impl.event

data class UserCardParams(val uid: Long, val isMystery: Boolean)
