/*
 * Marker interface for the events helper; declares no methods.
 */
package com.dallevex.nimo.repository.room_list.model;

public interface IEvents {
}
