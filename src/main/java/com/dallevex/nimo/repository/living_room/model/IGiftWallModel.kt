/*
 * Declares an interface with no members, so implementing it adds no obligations.
 */
package com.dallevex.nimo.repository.living_room.model

interface IGiftWallModel {
}
