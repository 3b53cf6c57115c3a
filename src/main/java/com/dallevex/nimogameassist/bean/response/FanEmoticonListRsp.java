/*
 * Response type with no fields; it carries nothing beyond its type.
 */
package com.dallevex.nimogameassist.bean.response;

public class FanEmoticonListRsp {
}
