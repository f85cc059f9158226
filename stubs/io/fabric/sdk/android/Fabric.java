package io.fabric.sdk.android;

import android.content.Context;

/**
 * Stand-in for the Fabric crash-reporting service's entry point. It does nothing real: no kit is
 * started and nothing is reported.
 */
public class Fabric {
    public static void with(Context context, Object... kits) {
    }
}
