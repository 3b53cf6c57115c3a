/*
 * Declares an interface with no members.
 */
package com.dallevex.nimo.payments.ui.view

interface ExchangeView
