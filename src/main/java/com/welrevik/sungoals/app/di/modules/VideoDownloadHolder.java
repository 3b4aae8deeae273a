package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.player.PlayerListener;

/**
 * Pairs a video with the listener that receives its player events; both fixed at construction.
 */
public class VideoDownloadHolder {
    private final Video video;
    private final PlayerListener downloader;

    public VideoDownloadHolder(Video video, PlayerListener downloader) {
        this.video = video;
        this.downloader = downloader;
    }
}
