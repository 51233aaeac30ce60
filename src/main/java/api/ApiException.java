/*
 * Checked exception that carries a Status. Its message is String.valueOf(status), so a null status
 * gives the message "null".
 */
package api;

import com.google.android.gms.common.api.Status;

public final class ApiException extends Exception {
    public final Status status;

    public ApiException(Status status) {
        super(String.valueOf(status));
        this.status = status;
    }
}
