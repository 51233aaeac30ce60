/*
 * Interface that declares no methods, so any class may implement it.
 */
package lifecycle;

public interface ServiceComponent {
}
