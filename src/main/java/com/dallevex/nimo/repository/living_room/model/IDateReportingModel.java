/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package com.dallevex.nimo.repository.living_room.model;

public interface IDateReportingModel {
}
