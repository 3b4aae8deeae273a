package com.welrevik.sungoals.ui.timeline;

import com.welrevik.sungoals.ui.DataUpdateListener;

public interface TimelineContainerPresenter extends DataUpdateListener {

}
