// Stands in for the device's EGL: EGL10's static init builds EGL_NO_CONTEXT from this class, whose real
// version makes a GLImpl that binds native OpenGL ES, which the JVM lacks. This one keeps the handle only.
package com.google.android.gles_jni;

import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.opengles.GL;

public class EGLContextImpl extends EGLContext
{
	long mEGLContext;

	public EGLContextImpl (long ctx)
	{
		mEGLContext = ctx;
	}

	@Override
	public GL getGL ()
	{
		// Returns null, so no GL calls can go through this context.
		return null;
	}

	@Override
	public boolean equals (Object o)
	{
		return o instanceof EGLContextImpl && ((EGLContextImpl)o).mEGLContext == mEGLContext;
	}

	@Override
	public int hashCode ()
	{
		return Long.hashCode(mEGLContext);
	}
}
