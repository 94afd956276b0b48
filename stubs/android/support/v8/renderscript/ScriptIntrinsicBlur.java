// Stand-in for RenderScript's blur intrinsic: a separable gaussian blur on the CPU, alpha included.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {
    float radius = 5;
    Allocation in;

    public static ScriptIntrinsicBlur create(RenderScript rs, Element e) { return new ScriptIntrinsicBlur(); }

    /**
     * Any radius is kept here; RenderScript's blur accepts only 0 < r <= 25 and throws otherwise.
     */
    public void setRadius(float r) { radius = r; }

    public void setInput(Allocation a) { in = a; }

    public void forEach(Allocation out) {
        int r = (int) Math.ceil(radius), w = in.type.x, h = in.type.y;
        float[] k = new float[2 * r + 1];
        float sum = 0;
        for (int i = -r; i <= r; i++) sum += k[i + r] = (float) Math.exp(-2f * i * i / (radius * radius));
        int[] t = new int[w * h];
        pass(in.pixels, t, h, w, k, sum, 1, w);
        pass(t, out.pixels, w, h, k, sum, w, 1);
    }

    // m lines `line` apart, each of n pixels `step` apart
    static void pass(int[] src, int[] dst, int m, int n, float[] k, float sum, int step, int line) {
        int r = k.length / 2;
        for (int l = 0; l < m; l++) {
            for (int j = 0; j < n; j++) {
                float[] c = new float[4];
                for (int i = -r; i <= r; i++) {
                    int p = src[l * line + Math.min(n - 1, Math.max(0, j + i)) * step];
                    for (int b = 0; b < 4; b++) c[b] += k[i + r] * (p >>> 8 * b & 255);
                }
                int v = 0;
                for (int b = 0; b < 4; b++) v |= Math.min(255, Math.round(c[b] / sum)) << 8 * b;
                dst[l * line + j * step] = v;
            }
        }
    }
}
