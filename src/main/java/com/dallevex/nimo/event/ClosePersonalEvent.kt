/*
 * Serializable event carrying one mutable mFrom string.
 */
package com.dallevex.nimo.event

import java.io.Serializable

class ClosePersonalEvent(var mFrom: String) : Serializable {

}
