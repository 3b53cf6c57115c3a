package com.dallevex.mtp.utils.gl.core;

/**
 * Base of the GL objects in utils.gl (KGLAbsBufferObject); it holds nothing of its own.
 */
public abstract class KGLAbsGLObject {

}
