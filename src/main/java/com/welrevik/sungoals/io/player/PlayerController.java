/*
 * Control surface for a player: start it, attach a player layout with an ad request, pause it and
 * release it.
 */
package com.welrevik.sungoals.io.player;

import com.welrevik.sungoals.io.ads.AdRequest;
import com.velmenix.android.VelmenixPlayerLayout;

public interface PlayerController {

    void start();
    void attach(VelmenixPlayerLayout player, AdRequest request);
    void pause();
    void release();

}
