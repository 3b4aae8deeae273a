package com.welrevik.sungoals.io.apps;

import com.welrevik.sungoals.io.model.SunApp;

/**
 *
 * Supplies the {@link com.welrevik.sungoals.io.model.SunApp} entries to offer.
 *
 */
public interface SunAppProvider {

    /**
     * @return the available apps
     */
    SunApp[] getApps();

}
