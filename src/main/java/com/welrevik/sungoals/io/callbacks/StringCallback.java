/*
 * Single callback that hands one String result to its implementer.
 */
package com.welrevik.sungoals.io.callbacks;

public interface StringCallback {

    void onResult(String result);

}
