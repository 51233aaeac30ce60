/*
 * Interface that declares no methods; StreamWrapper implements it.
 */
package source;

public interface Loader {
}
