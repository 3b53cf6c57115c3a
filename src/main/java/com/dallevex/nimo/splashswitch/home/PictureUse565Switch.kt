/*
 * Declares an integer switch config keyed ab_picture_use_565, defaulting to 0.
 */
package com.dallevex.nimo.splashswitch.home

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class PictureUse565Switch : IntSwitchConfig("ab_picture_use_565", default = 0)
