package app.holder;

import org.koin.core.Koin;

/**
 * Static holder for the shared Koin instance. It stays null until something assigns it.
 */
public final class ServiceHolder {
    public static Koin service;
    public static final ServiceHolder INSTANCE = new ServiceHolder();
}
