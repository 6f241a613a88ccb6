/*
 * Stand-in for LibVLC 3 (org.videolan.libvlc, served as org.videolan.android:libvlc-all 3.5.1, whose
 * player is native Android code that can't load in the JVM here). It keeps the options it is given;
 * a device build takes libvlc-all 3.5.1.
 */
package org.videolan.libvlc;

import android.content.Context;

import java.util.ArrayList;

public class LibVLC {
    final ArrayList<String> options;

    public LibVLC(Context context, ArrayList<String> options) {
        this.options = options;
    }

    public void release() {
    }
}
