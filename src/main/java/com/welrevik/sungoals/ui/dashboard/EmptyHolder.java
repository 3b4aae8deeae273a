/*
 * Declares an empty package-private class that has no members.
 */
package com.welrevik.sungoals.ui.dashboard;

class EmptyHolder {
}
