/*
 * Marker interface for the tag helper; declares no methods.
 */
package com.dallevex.nimo.repository.room_list.model;

public interface ITag {
}
