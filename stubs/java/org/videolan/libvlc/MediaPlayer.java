/*
 * Stand-in for LibVLC's MediaPlayer (see LibVLC). It keeps the state the app sets and reads, reads
 * the stream over HTTP while "playing", and sends EndReached when the stream ends, EncounteredError
 * when it can't be read and Stopped on stop, on the main thread as LibVLC does.
 */
package org.videolan.libvlc;

import android.os.Handler;
import android.os.Looper;

import java.io.InputStream;
import java.net.URL;

import org.videolan.libvlc.interfaces.IVLCVout;

public class MediaPlayer {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final IVLCVout vout = new IVLCVout();
    private EventListener listener;
    private Media media;
    private volatile boolean playing = false;
    private int volume = 100;
    private long audioDelay = 0;
    private int spuTrack = -1;
    private String aspectRatio = null;
    private float position = 0;
    private long length = 0;

    public MediaPlayer(LibVLC libVLC) {
    }

    public void setEventListener(EventListener listener) {
        this.listener = listener;
    }

    public IVLCVout getVLCVout() {
        return vout;
    }

    public void setMedia(Media media) {
        this.media = media;
    }

    public Media getMedia() {
        return media;
    }

    public void play() {
        playing = true;
        final Media m = media;
        new Thread(() -> {
            int type = Event.EndReached;
            try (InputStream in = new URL(m.getUri().toString()).openStream()) {
                byte[] buffer = new byte[8192];
                int n;
                while (playing && (n = in.read(buffer)) > 0) {
                    length += n;
                }
            } catch (Exception e) {
                type = Event.EncounteredError;
            }
            if (playing) {
                playing = false;
                send(type);
            }
        }).start();
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
        send(Event.Stopped);
    }

    public void release() {
        playing = false;
        listener = null;
    }

    private void send(final int type) {
        main.post(() -> {
            if (listener != null) {
                listener.onEvent(new Event(type));
            }
        });
    }

    public boolean isPlaying() {
        return playing;
    }

    public int setVolume(int volume) {
        this.volume = volume;
        return 0;
    }

    public int getVolume() {
        return volume;
    }

    public long getAudioDelay() {
        return audioDelay;
    }

    public boolean setAudioDelay(long delay) {
        audioDelay = delay;
        return true;
    }

    public int getSpuTrack() {
        return spuTrack;
    }

    public boolean setSpuTrack(int index) {
        spuTrack = index;
        return true;
    }

    /**
     * The stand-in decodes no stream, so only the "Disable" entry that LibVLC always lists is known.
     */
    public TrackDescription[] getSpuTracks() {
        return new TrackDescription[]{new TrackDescription(-1, "Disable")};
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public void setAspectRatio(String aspect) {
        aspectRatio = aspect;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = position;
    }

    public long getLength() {
        return length;
    }

    public long getTime() {
        return (long) (position * length);
    }

    public static class Event {
        public static final int Stopped = 0x106;
        public static final int EndReached = 0x109;
        public static final int EncounteredError = 0x10a;
        public final int type;

        public Event(int type) {
            this.type = type;
        }
    }

    public interface EventListener {
        void onEvent(Event event);
    }

    public static class TrackDescription {
        public final int id;
        public final String name;

        public TrackDescription(int id, String name) {
            this.id = id;
            this.name = name;
        }
    }
}
