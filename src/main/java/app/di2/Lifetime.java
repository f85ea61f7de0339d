/*
 * Three lifetimes, Singleton, Factory and Scoped, as plain constants without fields.
 */
package app.di2;

public enum Lifetime {
    Singleton,
    Factory,
    Scoped
}
