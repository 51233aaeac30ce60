/*
 * BinaryMessenger subtype that adds no members of its own.
 */
package engine;

import messaging.BinaryMessenger;

public interface EngineExecutor extends BinaryMessenger {
}
