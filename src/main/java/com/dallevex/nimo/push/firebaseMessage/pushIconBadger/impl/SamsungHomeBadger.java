package com.dallevex.nimo.push.firebaseMessage.pushIconBadger.impl;

/**
 * Samsung's launcher takes the common badge broadcast.
 */
public class SamsungHomeBadger extends DefaultBadger {
}
