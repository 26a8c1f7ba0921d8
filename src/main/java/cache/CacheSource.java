/*
 * One abstract method, and what clear empties is up to each implementation.
 */
package cache;

/** A billing cache that can be emptied. */
public interface CacheSource {
    void clear();
}
