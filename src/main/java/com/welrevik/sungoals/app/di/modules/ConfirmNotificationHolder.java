package com.welrevik.sungoals.app.di.modules;

import com.welrevik.sungoals.ui.notifications.confirm.ConfirmTeamView;

/**
 * Wraps the confirm-team view so it can be handed on as one object.
 */
public class ConfirmNotificationHolder {

    private final ConfirmTeamView confirmView;

    public ConfirmNotificationHolder(ConfirmTeamView confirmView) {
        this.confirmView = confirmView;
    }
}
