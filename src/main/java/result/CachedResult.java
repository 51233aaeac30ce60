/*
 * Empty final class with no fields or methods.
 */
package result;

public final class CachedResult {
}
