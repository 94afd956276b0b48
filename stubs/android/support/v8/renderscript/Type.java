// Stand-in for RenderScript's Type: the size of an allocation.
package android.support.v8.renderscript;

public class Type {
    final int x, y;

    Type(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() { return x; }

    public int getY() { return y; }
}
