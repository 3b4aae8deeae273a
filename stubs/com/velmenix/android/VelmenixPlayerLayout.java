package com.velmenix.android;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the video player view (a renderer, not rebuilt here). It takes a video's embed code
 * and token, keeps whether it is playing, paused or released, and draws a plain placeholder.
 */
public class VelmenixPlayerLayout extends FrameLayout {
    private String embedCode;
    private String token;
    private boolean playing;
    private boolean released;

    public VelmenixPlayerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
    }

    public void load(String embedCode, String token) {
        this.embedCode = embedCode;
        this.token = token;
        released = false;
    }

    /**
     * Plays only a loaded, unreleased video.
     */
    public void play() {
        playing = embedCode != null && token != null && !released;
        setBackgroundColor(playing ? Color.DKGRAY : Color.BLACK);
    }

    public void pause() {
        playing = false;
        setBackgroundColor(Color.BLACK);
    }

    public void release() {
        pause();
        released = true;
    }

    public boolean isPlaying() {
        return playing;
    }

    public String getEmbedCode() {
        return embedCode;
    }

    public String getToken() {
        return token;
    }
}
