/*
 * Declares a marker interface with no members.
 */
package com.dallevex.nimo.impl.util

interface MockChatMsgListener
