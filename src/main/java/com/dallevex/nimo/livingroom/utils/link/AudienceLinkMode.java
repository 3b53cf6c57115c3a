/*
 * Empty marker annotation with no members, kept only at source level.
 */
package com.dallevex.nimo.livingroom.utils.link;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface AudienceLinkMode {
}
