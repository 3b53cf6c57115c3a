/*
 * Abstract buffer-object base that adds nothing to KGLAbsGLObject.
 */
package com.dallevex.mtp.utils.gl.buffer;

import com.dallevex.mtp.utils.gl.core.KGLAbsGLObject;

public abstract class KGLAbsBufferObject extends KGLAbsGLObject {

}
