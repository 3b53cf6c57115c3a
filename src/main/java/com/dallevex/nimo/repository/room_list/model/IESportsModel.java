/*
 * Marker interface for the esports loader; declares no methods.
 */
package com.dallevex.nimo.repository.room_list.model;

public interface IESportsModel {
}
