/*
 * Empty class that the tests use as the value of the target class option.
 */
package camera;

public final class Camera2Target {
}
