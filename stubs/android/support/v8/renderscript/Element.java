// Stand-in for RenderScript's Element: 4 bytes a pixel, the one kind used.
package android.support.v8.renderscript;

public class Element {
    public static Element U8_4(RenderScript rs) { return new Element(); }
}
