/*
 * setValue stores the factor. apply copies the input pixels into an int array, rewrites each
 * colour channel and writes the result to out, passing the alpha bits through.
 */
package filters;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;

// Saturation on the CPU: channels scaled away from luminance (0 grey, 1 unchanged)
public class EffectScript {
    /**
     * The default of 1 leaves pixels unchanged until setValue is called.
     */
    float value = 1;

    public EffectScript(RenderScript rs) {}

    public void setValue(float value) { this.value = value; }

    public void apply(Allocation in, Allocation out) {
        int[] pixels = new int[in.getType().getX() * in.getType().getY()];
        in.copyTo(pixels);
        for (int i = 0; i < pixels.length; i++) {
            int r = pixels[i] >> 16 & 255, g = pixels[i] >> 8 & 255, b = pixels[i] & 255;
            // Weighted luminance: r 200, g 100, b 0 gives 59.8 + 58.7 + 0 = 118.5.
            float luminance = 0.299f * r + 0.587f * g + 0.114f * b;
            pixels[i] = pixels[i] & 0xff000000 | channel(luminance, r) << 16 | channel(luminance, g) << 8 | channel(luminance, b);
        }
        out.copyFrom(pixels);
    }

    int channel(float luminance, int v) {
        // With value 2, that pixel becomes r 255 (282 clamped), g 82 and b 0; with value 0, every
        // channel becomes 119. The added 0.5 rounds to the nearest value.
        return (int) Math.max(0, Math.min(255, luminance + (v - luminance) * value + 0.5f));
    }
}
