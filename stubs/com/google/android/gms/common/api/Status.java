// Stand-in for Google Play services' Status: the status constants that an ApiException carries.
package com.google.android.gms.common.api;

public final class Status {
    public static final Status f = new Status();
}
