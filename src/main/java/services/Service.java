/*
 * Interface that declares no methods of its own.
 */
package services;

public interface Service {
}
