// Stand-in for RenderScript's Allocation: a copy of a bitmap's ARGB int pixels, held on the CPU.
package android.support.v8.renderscript;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;

public class Allocation {
    public enum MipmapControl { MIPMAP_NONE }
    public static final int USAGE_SCRIPT = 1;

    final Type type;
    final int[] pixels;

    Allocation(Type type) {
        this.type = type;
        pixels = new int[type.x * type.y];
    }

    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap) {
        Allocation allocation = new Allocation(new Type(bitmap.getWidth(), bitmap.getHeight()));
        bitmap.getPixels(allocation.pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return allocation;
    }

    /**
     * The RenderScript context is ignored in every factory here, and so are the mipmap and usage
     * arguments; the library's Allocation uses them to set up the allocation.
     */
    public static Allocation createFromBitmap(RenderScript rs, Bitmap bitmap, MipmapControl mipmaps, int usage) {
        return createFromBitmap(rs, bitmap);
    }

    public static Allocation createTyped(RenderScript rs, Type type) { return new Allocation(type); }

    public Type getType() { return type; }

    // Through raw bytes: immutable bitmaps take pixels too, as from RenderScript
    public void copyTo(Bitmap bitmap) {
        Bitmap copy = Bitmap.createBitmap(type.x, type.y, bitmap.getConfig());
        copy.setPixels(pixels, 0, type.x, 0, 0, type.x, type.y);
        ByteBuffer buffer = ByteBuffer.allocate(copy.getByteCount());
        copy.copyPixelsToBuffer(buffer);
        bitmap.copyPixelsFromBuffer(buffer.rewind());
    }

    public void copyTo(int[] array) { System.arraycopy(pixels, 0, array, 0, pixels.length); }

    public void copyFrom(int[] array) { System.arraycopy(array, 0, pixels, 0, pixels.length); }
}
