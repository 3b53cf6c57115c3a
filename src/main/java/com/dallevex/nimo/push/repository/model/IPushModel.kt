/*
 * Marker interface for the push model; it declares no members.
 */
package com.dallevex.nimo.push.repository.model

interface IPushModel
