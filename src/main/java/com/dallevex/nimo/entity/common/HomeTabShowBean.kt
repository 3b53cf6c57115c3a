/*
 * An empty class with no fields or methods; its instances carry no data.
 */
package com.dallevex.nimo.entity.common

class HomeTabShowBean
