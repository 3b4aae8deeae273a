package com.welrevik.sungoals.io.player;

/**
 * Declares no methods.
 */
public interface PlayerListener {

}
