// Stand-in for Flutter's platform plugin: holds the activity and applies its system UI overlay flags.
package io.flutter.plugin.platform;

import android.app.Activity;

public final class g_2 {
    public final Activity a;
    public int e;

    public g_2(Activity a) {
        this.a = a;
    }

    public void b() {
        this.a.getWindow().getDecorView().setSystemUiVisibility(this.e);
    }
}
