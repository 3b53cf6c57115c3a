/*
 * Declares an empty abstract class with no members.
 */
package com.dallevex.nimo.login.thirdlogin.instagram;

public abstract class InstagramLoginSupport {
}
