/*
 * Forwards each state check to check.Preconditions.checkState with the same arguments.
 */
package checks;

public final class Preconditions {
    public static void check(String message, boolean state) {
        check.Preconditions.checkState(message, state);
    }
}
