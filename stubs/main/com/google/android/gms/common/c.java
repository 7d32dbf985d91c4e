/*
 * Stand-in for the Play services connection callbacks: a on connecting, b_ on disconnecting.
 */
package com.google.android.gms.common;

import android.os.Bundle;

public interface c {
    void a(Bundle connectionHint);

    void b_();
}
