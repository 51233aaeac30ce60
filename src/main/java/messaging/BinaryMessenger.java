/*
 * Marker interface that messenger types extend; it declares no methods.
 */
package messaging;

public interface BinaryMessenger {
}
