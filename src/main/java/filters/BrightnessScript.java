/*
 * The caller sets input, output and brightness, then calls runFilter. runFilter copies the input
 * pixels into an int array, adds the brightness to each colour channel and writes the result to
 * output. The constructor ignores its arguments. The brightness used is the one held by script,
 * which is this object unless setScript points it at another.
 */
package filters;

import android.content.res.Resources;
import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;

// The kernel of res/raw/brightness.rs, run on the CPU
public class BrightnessScript {
    Allocation input, output;
    BrightnessScript script = this;
    float brightness;

    public BrightnessScript(RenderScript rs, Resources res, int rawId) {}

    public void setInput(Allocation input) { this.input = input; }

    public void setOutput(Allocation output) { this.output = output; }

    public void setScript(BrightnessScript script) { this.script = script; }

    public void setBrightness(float brightness) { this.brightness = brightness; }

    public void runFilter() {
        int[] pixels = new int[input.getType().getX() * input.getType().getY()];
        input.copyTo(pixels);
        for (int i = 0; i < pixels.length; i++) {
            // Alpha is kept as it is; only the three colour channels below it change.
            int pixel = pixels[i] & 0xff000000;
            // Shifts 0, 8 and 16 pick blue, green and red. Each sum is clamped to 0..255 and
            // truncated, so 250 + 20 gives 255, 10 - 30 gives 0, and 100 + 0.7 gives 100.
            for (int shift = 0; shift < 24; shift += 8) pixel |= (int) Math.max(0, Math.min(255, (pixels[i] >> shift & 255) + script.brightness)) << shift;
            pixels[i] = pixel;
        }
        output.copyFrom(pixels);
    }
}
