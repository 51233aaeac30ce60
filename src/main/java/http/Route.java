/*
 * Empty final class with no fields or methods.
 */
package http;

public final class Route {
}
