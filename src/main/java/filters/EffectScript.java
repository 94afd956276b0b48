package filters;

import android.support.v8.renderscript.Allocation;
import android.support.v8.renderscript.RenderScript;

// Saturation on the CPU: channels scaled away from luminance (0 grey, 1 unchanged)
public class EffectScript {
    float value = 1;

    public EffectScript(RenderScript rs) {}

    public void setValue(float v) { value = v; }

    public void apply(Allocation in, Allocation out) {
        int[] p = new int[in.getType().getX() * in.getType().getY()];
        in.copyTo(p);
        for (int i = 0; i < p.length; i++) {
            int r = p[i] >> 16 & 255, g = p[i] >> 8 & 255, b = p[i] & 255;
            float l = 0.299f * r + 0.587f * g + 0.114f * b;
            p[i] = p[i] & 0xff000000 | c(l, r) << 16 | c(l, g) << 8 | c(l, b);
        }
        out.copyFrom(p);
    }

    int c(float l, int v) {
        return (int) Math.max(0, Math.min(255, l + (v - l) * value + 0.5f));
    }
}
