/*
 * An EventCenter specialised to AppLoginData payloads, adding no members of its own.
 */
package com.dallevex.nimo.login.server.event;

import com.dallevex.nimo.event.EventCenter;
import com.dallevex.nimo.login.server.bean.AppLoginData;

public class AnonymityLoginEvent extends EventCenter<AppLoginData> {
}
