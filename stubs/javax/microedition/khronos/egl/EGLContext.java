// Stands in for the device's EGL: Android's EGLContext reaches native EGL, which the JVM lacks. Under
// Robolectric libGDX's AndroidGraphics only asks EGL whether OpenGL ES 2 is there (checkGL20), so getEGL()
// answers with an EGL10 that reports one config from eglChooseConfig, EGL_SUCCESS from eglGetError, and
// defaults (false, 0, null) from everything else.
package javax.microedition.khronos.egl;

import java.lang.reflect.Proxy;

import javax.microedition.khronos.opengles.GL;

public abstract class EGLContext
{
	private static final EGL EGL_INSTANCE = (EGL)Proxy.newProxyInstance(EGL10.class.getClassLoader(),
		new Class<?>[] {EGL10.class}, (proxy, method, args) -> {
			switch (method.getName())
			{
			case "eglChooseConfig":
				EGLConfig[] configs = (EGLConfig[])args[2];
				int[] count = (int[])args[4];
				// Android's eglChooseConfig fills in configs matching the requested attributes;
				// this one ignores the attribute list and always reports exactly one config.
				if (configs != null && configs.length > 0) configs[0] = new EGLConfig() {};
				if (count != null && count.length > 0) count[0] = 1;
				return true;
			case "eglGetError":
				return EGL10.EGL_SUCCESS;
			case "equals":
				return proxy == args[0];
			case "hashCode":
				return System.identityHashCode(proxy);
			case "toString":
				return "EGL10 stand-in";
			}
			Class<?> type = method.getReturnType();
			if (type == boolean.class) return false;
			if (type == int.class) return 0;
			return null;
		});

	public static EGL getEGL ()
	{
		return EGL_INSTANCE;
	}

	public abstract GL getGL ();
}
