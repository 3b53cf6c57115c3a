/*
 * Declares an empty interface that types can implement as a shared marker.
 */
package com.dallevex.nimo.demand.model

interface SwipeDirection
