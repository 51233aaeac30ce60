/*
 * Completer subtype with no additions, used wherever a ValueHolder is required.
 */
package futures;

public final class ValueHolder extends future.Completer {
}
