/*
 * Declares an integer switch config keyed sim_location_forbidden_white_user, defaulting to 0.
 */
package com.dallevex.nimo.splashswitch.ban

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class SimLocationForbiddenWhiteSwitch : IntSwitchConfig("sim_location_forbidden_white_user", default = 0)
