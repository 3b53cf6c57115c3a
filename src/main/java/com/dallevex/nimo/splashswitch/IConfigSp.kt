/*
 * Declares an empty marker interface, which SwitchSpImpl implements for switch storage.
 */
package com.dallevex.nimo.splashswitch

interface IConfigSp
