/*
 * Declares an empty interface with no members, so implementing it only adds a type.
 */
package com.dallevex.nimo.account.ui.view

interface IForgetPasswordView
