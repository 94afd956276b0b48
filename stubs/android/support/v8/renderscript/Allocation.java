// Stand-in for RenderScript's Allocation: a copy of a bitmap's ARGB int pixels, held on the CPU.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Allocation {
    public enum MipmapControl { MIPMAP_NONE }
    public static final int USAGE_SCRIPT = 1;

    final Type type;
    final int[] px;

    Allocation(Type t) {
        type = t;
        px = new int[t.x * t.y];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b) {
        Allocation a = new Allocation(new Type(b.getWidth(), b.getHeight()));
        b.getPixels(a.px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        return a;
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap b, MipmapControl m, int usage) {
        return createFromBitmap(rs, b);
    }

    public static Allocation createTyped(RenderScript rs, Type t) { return new Allocation(t); }

    public Type getType() { return type; }

    // Through raw bytes: immutable bitmaps take pixels too, as from RenderScript
    public void copyTo(Bitmap b) {
        Bitmap t = Bitmap.createBitmap(type.x, type.y, b.getConfig());
        t.setPixels(px, 0, type.x, 0, 0, type.x, type.y);
        ByteBuffer buf = ByteBuffer.allocate(t.getByteCount());
        t.copyPixelsToBuffer(buf);
        b.copyPixelsFromBuffer(buf.rewind());
    }

    public void copyTo(int[] a) { System.arraycopy(px, 0, a, 0, px.length); }

    public void copyFrom(int[] a) { System.arraycopy(a, 0, px, 0, px.length); }
}
