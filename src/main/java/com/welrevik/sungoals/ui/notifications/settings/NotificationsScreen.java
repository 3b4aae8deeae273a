/*
 * Renders the notification settings for the saved team as one switch per tag, checked when the
 * push manager already holds that tag's value. Each toggle writes a new tag set back to the push
 * manager. onViewClick must run first, since it finds the team, tag list, no-team and error views
 * that the show methods write to. The checked state is kept in the push manager and not in this
 * class; onTagsLoaded only stores the list it receives.
 */
package com.welrevik.sungoals.ui.notifications.settings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import com.urbanairship.UAirship;
import com.urbanairship.push.PushManager;
import com.welrevik.sungoals.R;
import com.welrevik.sungoals.io.callbacks.TagsCallback;
import com.welrevik.sungoals.io.model.LeagueTeam;
import com.welrevik.sungoals.io.model.Tag;
import com.welrevik.sungoals.ui.BannerScreen;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The notification settings: the saved team's tags, each a switch that adds or removes the tag in
 * the push tags; the no-team state; the load error. It also keeps the loaded tags.
 */
public class NotificationsScreen extends BannerScreen implements NotificationsView, TagsCallback {

    private TextView teamView;
    private ViewGroup tagsList;
    private View noTeamView;
    private View errorView;
    private List<Tag> tags;

    @Override
    public void onViewClick(View view) {
        bindBanner(view);
        teamView = (TextView) view.findViewById(R.id.notifications_team);
        tagsList = (ViewGroup) view.findViewById(R.id.notifications_tags);
        noTeamView = view.findViewById(R.id.notifications_no_team);
        errorView = view.findViewById(R.id.notifications_error);
    }

    @Override
    public void onTagsLoaded(List<Tag> tags) {
        this.tags = tags;
    }

    @Override
    public void showTeamTags(LeagueTeam team, List<Tag> tags) {
        teamView.setText(team.getName());
        final PushManager push = UAirship.shared().getPushManager();
        // Clearing first means showing another team replaces the old switches instead of adding to
        // them.
        tagsList.removeAllViews();
        for (final Tag tag : tags) {
            Switch tagSwitch = new Switch(tagsList.getContext());
            tagSwitch.setText(tag.getName());
            // The initial state is read once here, when the switch is built.
            tagSwitch.setChecked(push.getTags().contains(tag.getValue()));
            tagSwitch.setOnCheckedChangeListener((button, checked) -> {
                // Copying means the edit never changes whatever set getTags returned. For example,
                // with push tags {a, b}, switching off b sends {a}, and switching on c sends {a,
                // b, c}.
                Set<String> pushTags = new HashSet<>(push.getTags());
                if (checked) {
                    pushTags.add(tag.getValue());
                } else {
                    pushTags.remove(tag.getValue());
                }
                push.setTags(pushTags);
            });
            tagsList.addView(tagSwitch);
        }
    }

    @Override
    public void showError() {
        // This call reveals the no-team view; load failures go through showLoadError, which
        // reveals the separate error view.
        noTeamView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showLoadError() {
        errorView.setVisibility(View.VISIBLE);
    }
}
