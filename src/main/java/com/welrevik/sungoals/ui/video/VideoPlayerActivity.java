/*
 * Plays one video that is passed in the start intent, along with an optional ad request bundle. On
 * creation it reads both extras and injects a PlayerController through a component built for that
 * video. It then inflates the layout and attaches the controller to the player view. The lifecycle
 * drives the controller: returning after a stop resumes it, stopping pauses it and destroying
 * releases it.
 */
package com.welrevik.sungoals.ui.video;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.ads.AdRequest;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.player.PlayerController;
import com.welrevik.sungoals.io.player.PlayerListener;
import com.welrevik.sungoals.ui.BaseActivity;
import com.velmenix.android.VelmenixPlayerLayout;

import javax.inject.Inject;

/**
 * A simple activity that encapsulates video playback.
 */
public class VideoPlayerActivity extends BaseActivity implements PlayerListener {

    @Deprecated
    public static void start(Activity activity, Video video) {
        // Launched for a result with request code 0 so that error results reach the caller; no ad
        // request is sent.
        activity.startActivityForResult(createIntent(activity, video, null), 0);
    }

    private static Intent createIntent(Activity activity, Video video, AdRequest adRequest) {
        Intent intent = new Intent(activity, VideoPlayerActivity.class);
        intent.putExtra("video", video);
        if (adRequest != null)
            intent.putExtra("ad_request", adRequest.toBundle());
        return intent;
    }

    @Inject
    PlayerController presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Video video = getIntent().getParcelableExtra("video");
        // Reads the bundle written by createIntent; when the extra is absent, fromBundle receives
        // null.
        AdRequest adRequest = AdRequest.fromBundle(getIntent().getParcelableExtra("ad_request"));

        // Injection must finish here, because presenter is null until then and is used just below.
        SunGoalsApplication.getInstance()
                .getAppComponent()
                .plusVideoPlayerComponent(ModuleFactory.provideVideoModule(video, this))
                .inject(this);

        setContentView(R.layout.activity_video_player);
        VelmenixPlayerLayout playerLayout = (VelmenixPlayerLayout) findViewById(R.id.video_player_layout);
        presenter.attach(playerLayout, adRequest);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        presenter.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        presenter.pause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release();
    }

    /**
     * Ends the screen with the error type as its result, which the caller shows.
     */
    @Override
    public void onPlayerError(int errorType) {
        setResult(errorType);
        finish();
    }

}
