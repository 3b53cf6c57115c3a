/*
 * Declares an empty abstract class with no members or behavior.
 */
package com.dallevex.nimo.login.thirdlogin;

public abstract class AbstractThirdLoginMarker {
}
