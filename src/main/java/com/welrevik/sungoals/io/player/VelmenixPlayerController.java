/*
 * Drives one player view for one video. attach first checks the edition's blackout. It then
 * requests a playback token for the embed code and, on the main thread, either loads and plays the
 * video or passes an error code to the listener. start, pause and release act on the player stored
 * by attach, so attach must run first.
 */
package com.welrevik.sungoals.io.player;

import com.velmenix.android.VelmenixPlayerLayout;
import com.welrevik.sungoals.io.ads.AdRequest;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.deserialize.VelmenixToken;
import com.welrevik.sungoals.io.network.SunGoalsApi;
import com.welrevik.sungoals.util.TabIcons;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * Plays one video: checks its edition's blackout, fetches its token and hands embed code and token
 * to the player. A video that cannot play is reported to the listener with its error type.
 */
public class VelmenixPlayerController implements PlayerController {

    public static final int ERROR_BLACKOUT = 1;
    public static final int ERROR_NOT_FOUND = 2;
    public static final int ERROR_GENERAL = 3;
    public static final int ERROR_NOT_LIVE = 4;

    private final Video video;
    private final PlayerListener listener;
    private final SunGoalsApi api;
    private VelmenixPlayerLayout player;
    private Subscription subscription;

    public VelmenixPlayerController(Video video, PlayerListener listener, SunGoalsApi api) {
        this.video = video;
        this.listener = listener;
        this.api = api;
    }

    @Override
    public void attach(VelmenixPlayerLayout player, AdRequest request) {
        this.player = player;
        BlackoutPeriod blackout = TabIcons.findBlackoutPeriod(video.getEditionId());
        // Blackout applies only when the video is flagged, its edition has a period, and that
        // period is current. If any of the three fails, the token request goes ahead.
        if (video.isSubjectToBlackout() && blackout != null && blackout.isBlackoutTime()) {
            listener.onPlayerError(ERROR_BLACKOUT);
            return;
        }
        // The subscription is kept so release can cancel a pending token request, and a failed
        // request is reported as ERROR_GENERAL.
        subscription = api.getVelmenixToken(video.getEmbedCode())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::play, throwable -> listener.onPlayerError(ERROR_GENERAL));
    }

    private void play(VelmenixToken token) {
        // The status is compared ignoring case. Any status other than ok, not_found or not_live,
        // null included, becomes ERROR_GENERAL.
        if ("ok".equalsIgnoreCase(token.getStatus())) {
            player.load(video.getEmbedCode(), token.getEmbedToken());
            player.play();
        } else if ("not_found".equalsIgnoreCase(token.getStatus())) {
            listener.onPlayerError(ERROR_NOT_FOUND);
        } else if ("not_live".equalsIgnoreCase(token.getStatus())) {
            listener.onPlayerError(ERROR_NOT_LIVE);
        } else {
            listener.onPlayerError(ERROR_GENERAL);
        }
    }

    @Override
    public void start() {
        player.play();
    }

    @Override
    public void pause() {
        player.pause();
    }

    @Override
    public void release() {
        // subscription is still null when attach returned early on blackout, hence the check.
        if (subscription != null) {
            subscription.unsubscribe();
        }
        player.release();
    }
}
