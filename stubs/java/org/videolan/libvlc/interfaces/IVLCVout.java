/*
 * Stand-in for LibVLC's video output (see LibVLC): the surface, its size and the callbacks, which
 * hear of the surfaces as they are attached and detached.
 */
package org.videolan.libvlc.interfaces;

import android.view.SurfaceView;

import java.util.ArrayList;

public class IVLCVout {
    private final ArrayList<Callback> callbacks = new ArrayList<>();
    private SurfaceView view;
    private int width;
    private int height;

    public void setVideoView(SurfaceView view) {
        this.view = view;
    }

    public void setWindowSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public void addCallback(Callback callback) {
        callbacks.add(callback);
    }

    public void removeCallback(Callback callback) {
        callbacks.remove(callback);
    }

    public void attachViews() {
        for (Callback c : new ArrayList<>(callbacks)) {
            c.onSurfacesCreated(this);
        }
    }

    public void detachViews() {
        for (Callback c : new ArrayList<>(callbacks)) {
            c.onSurfacesDestroyed(this);
        }
    }

    public interface Callback {
        void onSurfacesCreated(IVLCVout vlcVout);

        void onSurfacesDestroyed(IVLCVout vlcVout);
    }
}
