/*
 * Two guards that throw when a condition fails: NullPointerException for a null reference and
 * IllegalStateException for a false expression, each carrying the caller's message.
 */
package com.norbelor.translate.sindhi;

/**
 * Argument and state checks that throw with the caller's message.
 */
final class Checks {
    private Checks() {
    }

    static void checkNotNull(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }

    static void checkState(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
