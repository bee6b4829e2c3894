// Stand-in for Google Maps (a renderer, not rebuilt) under its R8 names: a stateless marker-click listener that keeps the default behaviour.
package d5;

public final class d_2 {
}
