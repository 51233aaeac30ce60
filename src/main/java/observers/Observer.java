/*
 * Interface that declares no methods; each ListenerEntry holds one.
 */
package observers;

public interface Observer {
}
