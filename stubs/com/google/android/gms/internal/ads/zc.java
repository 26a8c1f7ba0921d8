// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): error details, message and code.
package com.google.android.gms.internal.ads;

public class zc {
    public final String message;
    public final int code;

    public zc(String message, int code) {
        this.message = message;
        this.code = code;
    }
}
