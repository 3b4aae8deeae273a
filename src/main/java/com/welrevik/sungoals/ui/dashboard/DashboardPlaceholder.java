/*
 * Declares an empty package-private class that has no fields or methods.
 */
package com.welrevik.sungoals.ui.dashboard;

class DashboardPlaceholder {
}
