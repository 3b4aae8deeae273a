/*
 * Marker interface with no methods of its own, implemented by PayloadLoaderActivity.
 */
package com.welrevik.sungoals.ui.notifications;

import com.welrevik.sungoals.AppMarker;

public interface PayloadLoaderView extends AppMarker {

}
