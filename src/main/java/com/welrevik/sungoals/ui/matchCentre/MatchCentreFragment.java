/*
 * Hosts the match centre timeline. newInstance stores the timeline arguments and a match centre
 * type in the fragment's arguments. initTimeline reads the type back, builds a dependency
 * component from this fragment and those values, and injects three providers. initPresenters then
 * turns those providers into the screen, the data loader and the timeline loader, so it depends on
 * that injection having run first. Failure and completion callbacks go to the screen, which is
 * cast to MatchCentreView, so the injected contract must be that class.
 */
package com.welrevik.sungoals.ui.matchCentre;

import com.welrevik.sungoals.AppCallbacks;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.app.injection.ModuleFactory;
import com.welrevik.sungoals.io.cache.service.CacheService;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.MatchCentre;
import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;
import com.welrevik.sungoals.io.model.deserialize.TimelineResponse;
import com.welrevik.sungoals.io.network.service.NetworkService;
import com.welrevik.sungoals.ui.timeline.TimelineFragment;

import javax.inject.Inject;
import javax.inject.Provider;

public class MatchCentreFragment
    extends TimelineFragment<TimelineResponse<Payload<Fixscore>>, MatchCentre, Fixscore>
    implements AppCallbacks, FixscoreTimelineContract {

  private String editionName;

  /**
   * Holds 0 for a regular match centre and 1 for a team match centre; the value is read back from
   * the arguments in initTimeline.
   */
  private int matchCentreType;

  public MatchCentreFragment() {
  }

  public static MatchCentreFragment newInstance(String competition, String editionName, String timelineUrl,
                                                String timelineId, BlackoutPeriod blackoutPeriod,
                                                String source) {
    MatchCentreFragment fragment = new MatchCentreFragment();
    putArguments(fragment, competition, editionName, timelineUrl, timelineId, blackoutPeriod);

    // 1 = team match centre, 0 = regular match centre
    int type = "team_dashboard_upcoming_fixtures".equals(source) ? 1 : 0;
    // A null source, or any source other than the upcoming-fixtures one, gives type 0, because
    // equals is called on the literal.
    fragment.getArguments().putInt("match_centre_type", type);
    return fragment;
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.activity_match_centre;
  }

  @Override
  protected void initTimeline(String competition, String editionName, String timelineUrl, String timelineId) {
    this.editionName = editionName;
    // Falls back to 0, the regular match centre, when the argument is absent.
    matchCentreType = getArguments().getInt("match_centre_type", 0);
    // Injection fills the three providers below; initPresenters reads them afterwards.
    SunGoalsApplication.getInstance().getAppComponent()
        .plus(ModuleFactory
            .provideMatchCentreModule(getActivity(), this, competition, timelineUrl, timelineId, matchCentreType))
        .inject(this);
  }

  //<editor-fold desc="Loading">
  @Inject Provider<MatchCentreContract> presenterProvider;
  @Inject Provider<NetworkService> networkServiceProvider;
  @Inject Provider<CacheService> dataServiceProvider;

  @Override protected void initPresenters() {
    screen = presenterProvider.get();
    dataLoader = networkServiceProvider.get();
    timelineLoader = dataServiceProvider.get();
    // Each provider is read once and then dropped, so a second call to initPresenters would throw
    // a NullPointerException.
    presenterProvider = null;
    networkServiceProvider = null;
    dataServiceProvider = null;
  }
  //</editor-fold>

  //<editor-fold desc="AppCallbacks">
  @Override public void onFailed() {
    ((MatchCentreView) screen).onRetry();
  }
  //</editor-fold>

  //<editor-fold desc="TimelineListener">
  @Override
  public void onDone() {
    ((MatchCentreView) screen).onDataUpdated();
  }
  //</editor-fold>
}
