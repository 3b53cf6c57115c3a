/*
 * Declares no members; BasePersonalDynamicAdapter implements it as its shared type.
 */
package com.dallevex.nimo.personal.view.base

interface IPersonalDyAdapter {
}
