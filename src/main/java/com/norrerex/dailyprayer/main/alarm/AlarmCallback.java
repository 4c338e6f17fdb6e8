/*
 * A single no-argument click hook, held as the Alarm variable of the alarm screens' bindings.
 */
package com.norrerex.dailyprayer.main.alarm;

/** What a reminder screen does when its bound button is clicked. */
public interface AlarmCallback {
    void onAlarmClick();
}
