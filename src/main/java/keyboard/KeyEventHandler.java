/*
 * Interface that declares no methods, so it adds no required behavior.
 */
package keyboard;

public interface KeyEventHandler {
}
