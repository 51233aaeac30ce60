/*
 * Interface that declares no methods of its own.
 */
package view;

public interface ViewHost {
}
