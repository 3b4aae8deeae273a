/*
 * Turns an incoming payload reference or link into the screen that shows it, usually finishing
 * itself afterwards. onCreate sets payloadInfo and the request URLs from a payload_info extra, a
 * sunfootball-scheme link, or another link's path, and only then injects dependencies, since the
 * module is built from payloadInfo. onStart fetches the payload until one has been handled, and
 * onStop cancels a pending fetch. The payload type picks a video, article or match feed screen; an
 * empty payloadInfo leads to the starting screen. The match id that MatchFeedActivity stores in
 * AppPreferences keeps a second feed for the same match from opening.
 */
package com.welrevik.sungoals.ui.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.model.Article;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Edition;
import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.PayloadInfo;
import com.welrevik.sungoals.io.model.Video;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.network.notifications.PayloadApi;
import com.welrevik.sungoals.io.provider.AppPreferences;
import com.welrevik.sungoals.io.callbacks.StringCallback;
import com.welrevik.sungoals.ui.ErrorDialogFragment;
import com.welrevik.sungoals.ui.NetworkAwareActivity;
import com.welrevik.sungoals.ui.StartingActivity;
import com.welrevik.sungoals.ui.article.ArticleActivity;
import com.welrevik.sungoals.ui.matchFeed.MatchFeedActivity;
import com.welrevik.sungoals.ui.video.VideoPlayerActivity;
import com.welrevik.sungoals.util.TeamDashboards;

import java.net.URLEncoder;
import java.util.List;

import javax.inject.Inject;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PayloadLoaderActivity extends NetworkAwareActivity implements PayloadLoaderView {

    @Inject
    LoaderView loaderView;
    @Inject
    PayloadApi payloadService;
    @Inject
    AppPreferences matchTracker;
    /**
     * May be null; findEdition then finds nothing and the target screens get null names.
     */
    @Inject @Nullable
    List<Edition> editions;
    @Inject
    StringCallback errorReporter;
    @Inject
    String baseUrl;

    private PayloadInfo payloadInfo;
    private String payloadUrl;
    /**
     * The URL actually requested; payloadUrl keeps the unencoded form that reportError passes on.
     */
    private String encodedPayloadUrl;

    private Subscription subscription;
    /**
     * Set only once a payload is handled, so onStart fetches again after a stop that cancelled the
     * request or after a failure.
     */
    private boolean loaded;

    public static void start(Context context, PayloadInfo payloadInfo) {

        Intent intent = new Intent(context, PayloadLoaderActivity.class);
        intent.putExtra("payload_info", payloadInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_payload_loader);

        Bundle extras = getIntent().getExtras();

        if (extras != null && extras.containsKey("payload_info")) {
            // Every "start" in the feed URL becomes "payloads/", so a URL ending in /start gives a
            // base ending in /payloads/; the id is appended as is and, for the request,
            // URL-encoded, so an id with a space is requested with a plus sign.
            baseUrl = SunGoalsApplication.getInstance().getStartFeedUrl().replace("start", "payloads/");
            payloadInfo = extras.getParcelable("payload_info");
            payloadUrl = baseUrl + payloadInfo.getPayloadId();
            encodedPayloadUrl = baseUrl + URLEncoder.encode(payloadInfo.getPayloadId());
        } else {
            String url = getIntent().getDataString();
            if (isSunfootballScheme(getIntent().getScheme())) {
                parseArticleUrl(url);
            } else {
                parseFootballUrl(getIntent().getData().getPath());
            }
        }

        // The injected baseUrl replaces the field here, but both payload URLs were already built
        // from the parsed value and keep it.
        SunGoalsApplication.getInstance().getAppComponent()
                .payloadLoaderComponent(ModuleFactory.providePayloadLoaderModule(this, payloadInfo, getLoaderManager())).inject(this);

        View view = getWindow().getDecorView().findViewById(android.R.id.content);
        loaderView.onViewClick(view);
    }

    // Deep link: the payload id follows the "articles" path segment.
    private void parseArticleUrl(String url) {
        // Takes everything after "articles/"; without it, or with nothing after it, the payload is
        // empty and loadPayload sends the user to the starting screen.
        int articles = url.indexOf("articles");
        // The +1 skips the character after "articles"; for "x/articles/123" the word is at 2,
        // idStart is 11 and the id is "123". Any later slashes or query stay in the id and are
        // escaped by the URL encoding.
        int idStart = articles + "articles".length() + 1;
        if (articles == -1 || idStart >= url.length()) {
            payloadInfo = PayloadInfo.EMPTY;
            return;
        }
        String id = url.substring(idStart);
        payloadInfo = new PayloadInfo(id, null, null);
        baseUrl = SunGoalsApplication.getInstance().getStartFeedUrl().replace("start", "payloads/");
        payloadUrl = baseUrl + payloadInfo.getPayloadId();
        encodedPayloadUrl = baseUrl + URLEncoder.encode(payloadInfo.getPayloadId());
    }

    // Web link: the article id is the path segment after a known section name.
    private void parseFootballUrl(String url) {
        // Section names are tried in the order football, sport, uncategorized, and the first one
        // found anywhere in the path wins.
        int idStart = url.indexOf("football");
        int idStartOffset = "football".length() + 1;
        if (idStart == -1) {
            idStart = url.indexOf("sport");
            idStartOffset = "sport".length() + 1;
        }
        if (idStart == -1) {
            idStart = url.indexOf("uncategorized");
            idStartOffset = "uncategorized".length() + 1;
        }
        // For "/football/abc/more", football is at 1 and the offset is 9, so the rest is
        // "abc/more" and the id becomes "abc".
        if (idStart != -1 && idStart + idStartOffset < url.length()) {
            String id = url.substring(idStart + idStartOffset);
            // Keeps only the segment before the next slash, or the rest when no slash follows.
            id = id.split("/")[0];
            payloadInfo = new PayloadInfo(id, null, null);
            // These ids go under "articles/" rather than "payloads/", and the request uses the URL
            // unencoded.
            baseUrl = SunGoalsApplication.getInstance().getStartFeedUrl().replace("start", "articles/");
            payloadUrl = baseUrl + payloadInfo.getPayloadId();
            encodedPayloadUrl = payloadUrl;
        } else {
            payloadInfo = PayloadInfo.EMPTY;
        }
    }

    private boolean isSunfootballScheme(String scheme) {
        return "sunfootball".equals(scheme);
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Shows the loading state before the request; once a payload is handled, a restart does
        // neither.
        if (!loaded) {
            loaderView.loadData();
            loadPayload();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Cancelling on stop keeps a late result from starting another screen after the user has
        // left.
        if (subscription != null) {
            subscription.unsubscribe();
            subscription = null;
        }
    }

    private void loadPayload() {
        if (payloadInfo.isEmpty()) {
            Intent intent = new Intent(this, StartingActivity.class);
            // CLEAR_TASK together with NEW_TASK clears the task the starting screen opens in, so
            // that screen becomes its root.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            subscription = payloadService
                    .getPayload(encodedPayloadUrl)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::handlePayload, this::reportError);
        }
    }

    /**
     * Only the unencoded payload URL is reported; the throwable is not passed on.
     */
    private void reportError(Throwable throwable) {
        errorReporter.onResult(payloadUrl);
    }

    private void handlePayload(Payload payload) {
        loaded = true;
        // The edition id must be set before the open methods run, because findEdition matches on
        // it.
        payloadInfo.setEditionId(payload.getEditionId());

        switch (payload.getType()) {
            case "video/velmenix":
                VideoPlayerActivity.start(this, Video.populateFromVideoPayload(payload));
                break;

            case "article/escenic":
                openArticle(Article.populateFromArticlePayload(payload));
                break;

            case "fixscore":
                Fixscore fixscore = (Fixscore) payload.getData();

                // True only while a MatchFeedActivity for the same match has started and not yet
                // been destroyed, since it sets the id in onStart and clears it in onDestroy.
                if (isCurrentMatch(fixscore.getMatchId())) {
                    //we are already here. Do not load activity again just finish this one.
                    finish();
                } else {
                    openMatchFeed(fixscore);
                }
        }
    }

    private void openMatchFeed(Fixscore fixscore) {
        String editionShortName = null;
        BlackoutPeriod blackoutPeriod = null;

        Edition edition = findEdition();
        if (edition != null) {
            editionShortName = edition.getShortName();
            blackoutPeriod = edition.getBlackoutPeriod();
        }
        // Edition type 1 is passed for every match feed opened from here; name and blackout period
        // stay null when no edition matches.
        MatchFeedActivity.start(this, fixscore, editionShortName, 1, blackoutPeriod);

        finish();
    }

    private void openArticle(Article article) {
        String name = null;
        Edition edition = findEdition();
        // The edition id sent on comes from the article itself, while name and type come from the
        // edition matched by the payload's edition id.
        String editionId = article.getEditionId();
        int type = 0;

        if (edition != null) {
            name = edition.getShortName();
            type = TeamDashboards.isTeamDashboard(edition.getType());
        }

        ArticleActivity.start(this, article, editionId, name, type);

        finish();
    }

    /**
     * Returns the first edition whose id equals the payload's edition id; a null payload edition
     * id never matches, since equals with null returns false.
     */
    private Edition findEdition() {
        if (editions != null) {
            for (Edition it : editions) {
                if (it.getId().equals(payloadInfo.getEditionId())) {
                    return it;
                }
            }
        }
        return null;
    }

    private boolean isCurrentMatch(String matchId) {
        String activeMatchId = matchTracker.getMatchId();
        return activeMatchId != null && activeMatchId.equals(matchId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A child screen ending with OK or cancelled just closes this one; any other result code
        // is handed to an error dialog.
        if (resultCode == RESULT_OK || resultCode == RESULT_CANCELED) {
            finish();
            return;
        }

        ErrorDialogFragment errorDialog = ErrorDialogFragment.newInstanceClosingActivity(resultCode);

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.add(errorDialog, null);
        // Committing with state loss avoids an exception when this runs after state was saved, at
        // the cost of the dialog not being restored.
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onFailed() {
        loaderView.onRetry();
    }

    @Override
    public void onDone() {
        loaderView.onDataUpdated();
    }
}
