/*
 * Contract for parameter objects that turn themselves into report dimensions and optional fields.
 */
package com.dallevex.nimogameassist.common.monitor.base;

import com.duowan.monitor.jce.Dimension;
import com.duowan.monitor.jce.Field;

import java.util.ArrayList;

public interface IParam {

    ArrayList<Dimension> toDimensions(IResultCode resultCode);

    ArrayList<Field> getFields();
}
