/*
 * Declares an integer switch config keyed fragment_stub_commit_now, defaulting to 1.
 */
package com.dallevex.nimo.splashswitch.anr

import com.dallevex.nimo.splashswitch.IntSwitchConfig

class FragmentStubCommitSwitch : IntSwitchConfig("fragment_stub_commit_now", default = 1)
