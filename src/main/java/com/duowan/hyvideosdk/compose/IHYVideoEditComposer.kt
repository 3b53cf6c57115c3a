/*
 * Declares no members; it serves only as a type to refer to.
 */
package com.duowan.hyvideosdk.compose

interface IHYVideoEditComposer
