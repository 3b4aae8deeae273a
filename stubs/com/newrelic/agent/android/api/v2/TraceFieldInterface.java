package com.newrelic.agent.android.api.v2;

/**
 * Stand-in for the New Relic trace marker (a monitoring agent, not rebuilt here).
 */
public interface TraceFieldInterface {
}
