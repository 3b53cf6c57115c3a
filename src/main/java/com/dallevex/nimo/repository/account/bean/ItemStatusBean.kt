/*
 * Read-only status of a named item: two flags and optional tip text.
 */
package com.dallevex.nimo.repository.account.bean

data class ItemStatusBean constructor(val name: String, val enable: Boolean,
                            val notify: Boolean, val showTips: String?)
