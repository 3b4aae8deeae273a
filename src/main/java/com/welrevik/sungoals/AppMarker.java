/*
 * Empty interface that declares no methods; implementing it only tags a type.
 */
package com.welrevik.sungoals;

public interface AppMarker {
}
