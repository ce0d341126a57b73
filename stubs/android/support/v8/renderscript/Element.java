// Stand-in for the RenderScript support library (not served here): the one pixel format used,
// four unsigned bytes (ARGB_8888).
package android.support.v8.renderscript;

public class Element {

    private Element() {
    }

    public static Element U8_4(RenderScript rs) {
        return new Element();
    }
}
