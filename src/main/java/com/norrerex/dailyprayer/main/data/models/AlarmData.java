/*
 * A plain holder for one alarms row, filled by PrayerDatabase and written back field for field by
 * saveAlarm.
 */
package com.norrerex.dailyprayer.main.data.models;

/**
 * A saved reminder. number is the request code its alarm was scheduled with; the daily reminder
 * is the default one.
 */
public class AlarmData {

    /**
     * 0 until stored; saveAlarm treats 0 as a new reminder and lets the store pick the id.
     */
    private int id;
    private int number;
    private String title;
    /**
     * Stored and returned as the text given; nothing here parses it.
     */
    private String time;
    /**
     * Saved as is_default, 1 or 0; getDefaultAlarm looks for the row where it is 1.
     */
    private boolean isDefault;
    private boolean repeat;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean isDefault) {
        this.isDefault = isDefault;
    }

    public boolean isRepeat() {
        return repeat;
    }

    public void setRepeat(boolean repeat) {
        this.repeat = repeat;
    }
}
