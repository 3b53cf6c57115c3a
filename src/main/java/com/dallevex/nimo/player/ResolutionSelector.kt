package com.dallevex.nimo.player

/**
 * Declares no members, so implementing it adds no methods.
 */
interface ResolutionSelector<R> {
}
