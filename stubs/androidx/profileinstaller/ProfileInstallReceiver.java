// Stand-in for androidx.profileinstaller's ProfileInstallReceiver: the broadcast receiver whose result code reports an install result.
package androidx.profileinstaller;

import android.content.BroadcastReceiver;

public abstract class ProfileInstallReceiver extends BroadcastReceiver {
}
