// Stand-in for an internal type of Google Mobile Ads (com.google.android.gms:play-services-ads, not served here): receives analytics messages by id.
package com.google.android.gms.internal.ads;

import android.os.Bundle;

public interface kH {
    void e(int id, Bundle message);
}
