// Stand-in for the ad service's request builder; it holds the caller's request flags.
package adrequest;

public final class AdRequestBuilder {
    public final int flags;

    public AdRequestBuilder(int flags) {
        this.flags = flags;
    }
}
