package com.crashlytics.android;

/**
 * Stand-in for the Crashlytics crash-reporting kit. It does nothing real: no crash is ever
 * collected or sent.
 */
public class Crashlytics {
}
