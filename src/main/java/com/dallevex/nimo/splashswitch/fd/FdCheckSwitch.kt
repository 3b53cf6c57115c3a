/*
 * Declares an integer switch config keyed fd_print_switch, defaulting to 0.
 */
package com.dallevex.nimo.splashswitch.fd

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class FdCheckSwitch : IntSwitchConfig("fd_print_switch", default = 0)
