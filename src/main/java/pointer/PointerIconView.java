/*
 * Contract for a view that accepts a PointerIcon to show.
 */
package pointer;

import android.view.PointerIcon;

public interface PointerIconView {
    void setPointerIcon(PointerIcon icon);
}
