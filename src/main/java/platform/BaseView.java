/*
 * Android View that also declares the PointerIconView contract, which View's own setPointerIcon
 * satisfies.
 */
package platform;

import android.content.Context;
import android.view.View;

import pointer.PointerIconView;

public class BaseView extends View implements PointerIconView {
    public BaseView(Context context) {
        super(context);
    }
}
