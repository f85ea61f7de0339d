package app.ui3;

import l0.j_2;

/**
 * Read side of a holder; ServiceHolderImpl returns the objects its constructor was given.
 */
public interface ServiceHolder {
    j_2 getProvider();

    app.ui3.Marker getMarker();
}
