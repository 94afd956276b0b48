// Stand-in for the RenderScript support library (a renderer); here all work runs on the CPU.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {
    public static RenderScript create(Context context) { return new RenderScript(); }

    // Nothing to release: no context is held off the CPU.
    public void destroy() { }
}
