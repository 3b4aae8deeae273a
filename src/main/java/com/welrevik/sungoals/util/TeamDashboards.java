package com.welrevik.sungoals.util;

/**
 * Utility class for helping with Team dashboards
 */
public final class TeamDashboards {
    /**
     * Returns 1 or 0 rather than a boolean. Null never matches.
     */
    public static int isTeamDashboard(String editionType) {
        return "my_team_dashboard".equals(editionType) ? 1 : 0;
    }
}
