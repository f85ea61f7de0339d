/*
 * Immutable ServiceHolder storing four constructor values. Only provider and marker go through the
 * interface, while createdAt and grid are reachable only as public fields.
 */
package app.ui3;

public class ServiceHolderImpl implements ServiceHolder {
    public final long createdAt;
    public final Object grid;
    public final Object provider;
    public final Object marker;

    // flags and extraFlags are accepted but not used.
    public ServiceHolderImpl(long createdAt, Object grid, Object provider, Object marker, int flags, int extraFlags) {
        this.createdAt = createdAt;
        this.grid = grid;
        this.provider = provider;
        this.marker = marker;
    }

    @Override
    public Object getProvider() {
        return provider;
    }

    @Override
    public Object getMarker() {
        return marker;
    }
}
