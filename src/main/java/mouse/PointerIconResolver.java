/*
 * Ties a BaseView to a static SystemIconMap that every resolver instance shares.
 */
package mouse;

import platform.BaseView;

import pointer.SystemIconMap;

public final class PointerIconResolver {
    public static SystemIconMap systemIcons;
    public final BaseView view;

    public PointerIconResolver(BaseView view) {
        this.view = view;
    }
}
