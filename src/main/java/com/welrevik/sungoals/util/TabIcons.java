package com.welrevik.sungoals.util;

import com.welrevik.sungoals.R;
import com.welrevik.sungoals.app.SunGoalsApplication;
import com.welrevik.sungoals.io.model.BlackoutPeriod;
import com.welrevik.sungoals.io.model.Edition;

import java.util.List;

/**
 * Utility class for working out which icon to use for a given article/menu item
 */
public class TabIcons {
    /**
     * Work out which icon to use for a given league or team key.
     *
     * @param league the league or team key
     * @return the icon resource id, or 0 if there is none
     */
    public static int getTabIcon(final String league) {
        // A null key falls through and returns 0, the same as an unknown key.
        if (league != null) {
            switch (league) {
                // Keys are matched exactly and case-sensitively. League keys mix styles, such as
                // "EPL", "FA Cup" and "league-1", so the exact form used by the caller matters.
                case "news":
                    return R.mipmap.tabbar_news;

                case "EPL":
                    return R.mipmap.tabbar_premierleague;

                case "championship":
                // All three football league tiers share one icon.
                case "league-1":
                case "league-2":
                    return R.mipmap.tabbar_footballleague;

                case "FA Cup":
                    return R.mipmap.tabbar_facup;

                case "champions_league":
                    return R.mipmap.tabbar_championsleague;

                case "europa-league":
                    return R.mipmap.tabbar_europaleague;

                case "spfl-prem":
                // Both Scottish divisions share the Scottish premier league icon.
                case "spfl-champ":
                    return R.mipmap.tabbar_scottishpremierleague;

                // Team keys use the "t<number>" form. Teams not listed here get no icon.
                case "t3":
                    return R.mipmap.team_t3_arsenal;

                case "t80":
                    return R.mipmap.team_t80_swansea;

                case "t6":
                    return R.mipmap.team_t6_tottenham;

                case "t57":
                    return R.mipmap.team_t57_watford;

                case "t43":
                    return R.mipmap.team_t43_mancity;

                case "t91":
                    return R.mipmap.team_t91_bournemouth;

                case "t56":
                    return R.mipmap.team_t56_sunderland;

                case "t88":
                    return R.mipmap.team_t88_hullfc;

                case "t110":
                    return R.mipmap.team_t110_stoke;

                case "t21":
                    return R.mipmap.team_t21_westham;

                case "t31":
                    return R.mipmap.team_t31_crystalpalace;

                case "t35":
                    return R.mipmap.team_t35_westbrom;

                case "t1":
                    return R.mipmap.team_t1_manutd;

                case "t8":
                    return R.mipmap.team_t8_chelsea;

                case "t11":
                    return R.mipmap.team_t11_everton;

                case "t13":
                    return R.mipmap.team_t13_leicestercity;

                case "t14":
                    return R.mipmap.team_t14_liverpool;

                case "t20":
                    return R.mipmap.team_t20_southampton;

                case "t25":
                    return R.mipmap.team_t25_middlesbrough;

                case "t90":
                    return R.mipmap.team_t90_burnley;
            }
        }
        // Default icon
        return 0;
    }

    /**
     * Find blackout period matching the given edition ID.
     *
     * @param selectedEditionId the ID of the edition to match. Will return null if {@code null}.
     * @return the blackout period (or null).
     */
    public static BlackoutPeriod findBlackoutPeriod(final String selectedEditionId) {
        // Reads the editions held by the application singleton, so the result depends on whether
        // editions have been loaded yet.
        final SunGoalsApplication application = SunGoalsApplication.getInstance();
        final List<Edition> editions = application.getEditions();
        // Returns null when the ID is null or the editions have not been loaded.
        if (selectedEditionId != null && editions != null) {
            for (Edition edition : editions) {
                // Editions of the team dashboard type, or with no type, are skipped even when the
                // ID matches. The first qualifying match wins.
                if (selectedEditionId.equals(edition.getId())
                        && edition.getType() != null
                        && !"my_team_dashboard".equals(edition.getType())) {
                    return edition.getBlackoutPeriod();
                }
            }
        }
        return null;
    }
}
