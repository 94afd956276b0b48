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

    public void setInput(Allocation a) { input = a; }

    public void setOutput(Allocation a) { output = a; }

    public void setScript(BrightnessScript s) { script = s; }

    public void setBrightness(float b) { brightness = b; }

    public void runFilter() {
        int[] p = new int[input.getType().getX() * input.getType().getY()];
        input.copyTo(p);
        for (int i = 0; i < p.length; i++) {
            int v = p[i] & 0xff000000;
            for (int s = 0; s < 24; s += 8) v |= (int) Math.max(0, Math.min(255, (p[i] >> s & 255) + script.brightness)) << s;
            p[i] = v;
        }
        output.copyFrom(p);
    }
}
