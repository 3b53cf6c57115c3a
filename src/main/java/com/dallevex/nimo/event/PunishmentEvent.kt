/*
 * Event wrapping a single non-null payload of any type.
 */
package com.dallevex.nimo.event

class PunishmentEvent(val data:Any){
}
