// Stand-in for the RenderScript support library (not served here): a context for the plain-Java
// blur of ScriptIntrinsicBlur.
package android.support.v8.renderscript;

import android.content.Context;

public class RenderScript {

    private RenderScript() {
    }

    public static RenderScript create(Context context) {
        return new RenderScript();
    }

    /**
     * The plain-Java blur holds nothing native, so there is nothing to free.
     */
    public void destroy() {
    }
}
