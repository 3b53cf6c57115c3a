/*
 * Joins PushTokenRegisterListener and PushTokenBinderListener into one type with no added members.
 */
package com.dallevex.nimo.push

interface PushTokenListener: PushTokenRegisterListener, PushTokenBinderListener
