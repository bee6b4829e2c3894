/*
 * Declares a player-state contract with no implementation here. It has getters for position,
 * duration, buffering, width, height, track info and readiness, setters for playback controls,
 * string key-value entries, release, and a JSON snapshot.
 */
package app.ads.util;

import org.json.JSONObject;

import t4.u20;

public interface PlaybackState
{
    long getPosition();
    long getDuration();
    String getString(String key);
    int getBufferedPercent();
    int getWidth();
    int getHeight();
    long getBufferedPosition();
    u20 getTrackInfo();
    boolean isReady();
    void setVolume(int value);
    void setRepeatMode(int mode);
    void setShuffle(boolean shuffle);
    void setPosition(long position);
    void setPlaying(boolean playing);
    void setDuration(long duration);
    void setSpeedIndex(int index);
    void setStartTime(long value);
    void setMuted(boolean muted);
    void setQuality(int quality);
    void putString(String key, String value);
    void putStringFlag(String key, String value, boolean flag);

    void release();

    JSONObject toJson();
}
