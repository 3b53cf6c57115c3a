/*
 * Declares an interface with no members.
 */
package com.dallevex.nimo.mine.ui.personal.iInterface

interface IPersonalHashTagView
