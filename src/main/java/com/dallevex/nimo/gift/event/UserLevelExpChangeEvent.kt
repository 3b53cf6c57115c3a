/*
 * Event carrying a possibly null UserLevetExpAddReq under the name rsp.
 */
package com.dallevex.nimo.gift.event

import com.calnorel.wup.userlevelservant.UserLevetExpAddReq

class UserLevelExpChangeEvent(val rsp: UserLevetExpAddReq?)
