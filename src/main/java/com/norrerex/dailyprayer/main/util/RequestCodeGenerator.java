/*
 * Hands out reminder request codes from a shared counter under a class lock.
 */
package com.norrerex.dailyprayer.main.util;

/**
 * Request codes for reminders' alarms. They come from the clock in seconds, so they differ across
 * restarts, and each is above the one before, so they differ within a second too. 0, the daily
 * reminder's code, never comes.
 */
public class RequestCodeGenerator {

    private static int last;

    public static synchronized int generate() {
        // Seconds modulo Integer.MAX_VALUE always fit in a non-negative int before the cast.
        int now = (int) (System.currentTimeMillis() / 1000 % Integer.MAX_VALUE);
        // Takes the larger of clock and counter. For example, two calls in the second 1000 return
        // 1000 and then 1001.
        last = Math.max(last + 1, now);
        return last;
    }
}
