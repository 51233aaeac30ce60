/*
 * Empty final class with no fields or methods.
 */
package track;

public final class TrackGroup {
}
