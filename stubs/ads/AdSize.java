// Stand-in for the ad service's banner size.
package ads;

public final class AdSize {
    public static final AdSize DEFAULT_SIZE = new AdSize(320, 50);
    public static final AdSize INVALID = new AdSize(0, 0);

    public final int width;
    public final int height;
    public int maxHeight;
    public boolean inlineAdaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public String toString() {
        return inlineAdaptive ? width + "x(inline, at most " + maxHeight + ")" : width + "x" + height;
    }
}
