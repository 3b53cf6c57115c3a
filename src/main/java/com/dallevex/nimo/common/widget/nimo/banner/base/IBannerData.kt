/*
 * A marker interface with no members, which banner data types can implement.
 */
package com.dallevex.nimo.common.widget.nimo.banner.base

interface IBannerData
