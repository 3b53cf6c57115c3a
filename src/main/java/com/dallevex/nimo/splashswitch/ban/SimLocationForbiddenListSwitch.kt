/*
 * Declares a string switch config keyed sim_location_forbidden_list, defaulting to "CN".
 */
package com.dallevex.nimo.splashswitch.ban

import com.dallevex.nimo.splashswitch.StringSwitchConfig

class SimLocationForbiddenListSwitch : StringSwitchConfig("sim_location_forbidden_list", default = "CN")
