/*
 * Supplies the player controller for one video, tying that video and its listener to the injected
 * SunGoalsApi.
 */
package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.io.player.PlayerController;
import com.welrevik.sungoals.io.player.PlayerListener;
import com.welrevik.sungoals.io.player.VelmenixPlayerController;

import dagger.Module;
import dagger.Provides;

@Module
public class VideoDownloadHolder {
    private final Video video;
    private final PlayerListener listener;

    public VideoDownloadHolder(Video video, PlayerListener listener) {
        this.video = video;
        this.listener = listener;
    }

    @Provides PlayerController providePlayerController(SunGoalsApi api) {
        // Each request builds a new VelmenixPlayerController, so injecting twice gives two
        // controllers for the same video and listener.
        return new VelmenixPlayerController(video, listener, api);
    }
}
