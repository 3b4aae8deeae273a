/*
 * Callback interface with one completion method and one failure method, neither taking arguments.
 */
package com.welrevik.sungoals;

public interface AppCallbacks {
    void onDone();

    void onFailed();
}
