/*
 * Declares an empty marker interface that has no members.
 */
package com.dallevex.nimo.commons.base.adapter

interface IDelegateAdapter
