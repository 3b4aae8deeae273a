package com.welrevik.sungoals.app.injection;

import android.app.LoaderManager;

import com.welrevik.sungoals.app.di.modules.MatchFeedHolder;
import com.welrevik.sungoals.app.di.modules.NotificationsLoaderHolder;
import com.welrevik.sungoals.app.di.modules.VideoDownloadHolder;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.PayloadInfo;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.player.PlayerListener;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedActivity;
import com.welrevik.sungoals.ui.notifications.PayloadLoaderView;

/**
 * Builds each screen's module from what the screen has at hand.
 */
public final class ModuleFactory {

    private ModuleFactory() {
    }

    public static NotificationsLoaderHolder providePayloadLoaderModule(PayloadLoaderView view, PayloadInfo payloadInfo, LoaderManager loaderManager) {
        return new NotificationsLoaderHolder(view, payloadInfo, loaderManager);
    }

    public static VideoDownloadHolder provideVideoModule(Video video, PlayerListener listener) {
        return new VideoDownloadHolder(video, listener);
    }

    public static MatchFeedHolder provideMatchFeedModule(String editionName, int editionType, Fixscore fixscore, MatchFeedActivity activity, BlackoutPeriod blackoutPeriod) {
        return new MatchFeedHolder(editionName, editionType, fixscore, activity, blackoutPeriod);
    }
}
