// Stand-in for the Facebook SDK (a sign-in service that cannot be had here): only what the app calls.
package com.facebook;

public enum LoggingBehavior {
    REQUESTS
}
