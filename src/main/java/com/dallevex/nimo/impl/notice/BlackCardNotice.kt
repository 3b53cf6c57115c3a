/*
 * Holds an anchor name, a user name and an integer type for a notice.
 */
package com.dallevex.nimo.impl.notice

data class BlackCardNotice(var anchorName: String, var userName: String, var type: Int)
