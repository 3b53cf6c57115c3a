/*
 * Generic interface over a target type and a source type, declaring no methods.
 */
package com.dallevex.mtp.utils.bind;

public interface DataConverter<Target, Source> {

}
