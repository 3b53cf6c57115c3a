/*
 * Marker type for loaders; it declares no members.
 */
package com.dallevex.nimo.livingroom.topon.loader

interface IToponAdLoader
