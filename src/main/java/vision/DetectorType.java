/*
 * The two detector variants, thin and thick.
 */
package vision;

public enum DetectorType {
    TYPE_THIN,
    TYPE_THICK
}
