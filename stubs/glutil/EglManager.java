// Stand-in for MediaPipe's EglManager (renamed glutil.EglManager): no GPU here, so there is no EGL
// context to share; both handles are empty.
package glutil;

import javax.microedition.khronos.egl.EGLContext;

public class EglManager {
    public EglManager(Object parentContext) {
    }

    public long getNativeContext() {
        return 0L;
    }

    public EGLContext getEglContext() {
        return null;
    }

    /** There is no EGL context to release. */
    public void release() {
    }
}
