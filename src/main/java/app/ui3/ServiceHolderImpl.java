package app.ui3;

import l0.j_2;

/**
 * All four stored fields are final and set once; createdAt and grid are reachable only through the
 * public fields, not through the interface.
 */
public class ServiceHolderImpl implements ServiceHolder {
    public final long createdAt;
    public final Grid grid;
    public final j_2 provider;
    public final Marker marker;

    // flags and extraFlags are accepted but not used.
    public ServiceHolderImpl(long createdAt, Grid grid, j_2 provider, Marker marker, int flags, int extraFlags) {
        this.createdAt = createdAt;
        this.grid = grid;
        this.provider = provider;
        this.marker = marker;
    }

    @Override
    public j_2 getProvider() {
        return provider;
    }

    @Override
    public Marker getMarker() {
        return marker;
    }
}
