/*
 * Interface exposing two untyped values, a provider and a marker, through getters.
 */
package app.ui3;

public interface ServiceHolder {
    Object getProvider();

    Object getMarker();
}
