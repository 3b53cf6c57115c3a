/*
 * Declares an empty interface with no members.
 */
package com.dallevex.nimo.player.page

interface IPageView {
}
