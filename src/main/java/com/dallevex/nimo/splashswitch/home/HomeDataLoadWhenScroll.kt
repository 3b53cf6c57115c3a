/*
 * Declares an integer switch config keyed abHomeDataLoadWhenScroll, defaulting to 1.
 */
package com.dallevex.nimo.splashswitch.home

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class HomeDataLoadWhenScroll: IntSwitchConfig("abHomeDataLoadWhenScroll", default = 1)
