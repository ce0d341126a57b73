// Stand-in for the RenderScript support library (not served here): blurs in plain Java, a box
// blur of the given radius across, then down.
package android.support.v8.renderscript;

public class ScriptIntrinsicBlur {

    private float radius = 5f;
    private Allocation input;

    private ScriptIntrinsicBlur() {
    }

    public static ScriptIntrinsicBlur create(RenderScript rs, Element element) {
        return new ScriptIntrinsicBlur();
    }

    /**
     * Any radius is kept here, while the library's setRadius throws unless it is above 0 and at
     * most 25.
     */
    public void setRadius(float radius) {
        this.radius = radius;
    }

    public void setInput(Allocation input) {
        this.input = input;
    }

    public void destroy() {
        input = null;
    }

    public void forEach(Allocation output) {
        int r = Math.round(radius);
        int[] across = blur(input.pixels, input.width, input.height, r, 1, 0);
        output.pixels = blur(across, input.width, input.height, r, 0, 1);
    }

    private static int[] blur(int[] source, int width, int height, int r, int stepX, int stepY) {
        int[] target = new int[source.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                for (int k = -r; k <= r; k++) {
                    int sx = x + k * stepX, sy = y + k * stepY;
                    if (sx < 0 || sy < 0 || sx >= width || sy >= height) {
                        continue;
                    }
                    int pixel = source[sy * width + sx];
                    a += pixel >>> 24;
                    red += (pixel >> 16) & 0xff;
                    green += (pixel >> 8) & 0xff;
                    blue += pixel & 0xff;
                    count++;
                }
                target[y * width + x] = (a / count) << 24 | (red / count) << 16 | (green / count) << 8 | blue / count;
            }
        }
        return target;
    }
}
