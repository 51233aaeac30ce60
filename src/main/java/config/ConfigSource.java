/*
 * Supplies a u0_2 state object on request.
 */
package config;

import androidx.camera.core.impl.u0_2;

public interface ConfigSource {
    u0_2 getState();
}
