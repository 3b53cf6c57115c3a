/*
 * Declares an empty abstract class with no members.
 */
package com.dallevex.nimo.login.thirdlogin.apple;

public abstract class AppleLoginSupport {
}
