package app.holder;

import app.state.StateStore;

/**
 * Static holder for the shared StateStore. It stays null until something assigns it.
 */
public final class ServiceHolder {
    public static StateStore service;
    public static final ServiceHolder INSTANCE = new ServiceHolder();
}
