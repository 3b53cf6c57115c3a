/*
 * Serializable holder of one mutable mFrom string.
 */
package com.dallevex.nimo.event

import java.io.Serializable

class LoginVkType(var mFrom: String) : Serializable {

}
