/*
 * Holds new-user sign-in state that any code can read but only this module can write.
 */
package com.dallevex.nimo.usersign

object NewUserSignInManager {
    var signInFlag: Boolean = false
        internal set

    var signInDays: Int = 0
        internal set

    var signInSource: String = ""
        internal set

    var hasSignedIn: Boolean = false
        internal set
}
