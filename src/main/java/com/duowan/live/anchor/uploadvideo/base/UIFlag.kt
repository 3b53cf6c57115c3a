/*
 * Marker interface with no members, implemented only to tag classes.
 */
package com.duowan.live.anchor.uploadvideo.base

interface UIFlag
