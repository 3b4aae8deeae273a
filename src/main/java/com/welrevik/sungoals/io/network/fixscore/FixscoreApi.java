/*
 * Gives the feed of a single fixscore payload, with its data typed as Fixscore.
 */
package com.welrevik.sungoals.io.network.fixscore;

import com.welrevik.sungoals.io.model.Payload;
import com.welrevik.sungoals.io.model.deserialize.Fixscore;

import rx.Observable;

public interface FixscoreApi {

    /**
     * Get the fixscore feed
     */
    Observable<Payload<Fixscore>> getFixscore();
}
