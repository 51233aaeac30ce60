/*
 * Empty class whose instances are passed through image processing as input.
 */
package imaging;

public final class ProcessInput {
}
