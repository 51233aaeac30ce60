/*
 * Empty final class that is passed around as detector options.
 */
package vision;

public final class DetectorOptions {
}
