package com.welrevik.sungoals.io.player;

/**
 * Told when a video cannot be played, with the error type that ErrorDialogFragment shows (1 to 4).
 */
public interface PlayerListener {
    void onPlayerError(int errorType);
}
