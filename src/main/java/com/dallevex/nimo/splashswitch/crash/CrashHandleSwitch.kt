/*
 * Declares an integer switch config keyed key_crash_handle_switch, defaulting to 0.
 */
package com.dallevex.nimo.splashswitch.crash

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class CrashHandleSwitch: IntSwitchConfig(
    key = "key_crash_handle_switch",
    default = 0
)
