package com.welrevik.sungoals.app.di.modules;

/**
 * Has no state; stands in where a holder type is needed but nothing has to be carried.
 */
public class EmptyHolder {
}
