/*
 * Wraps one SQLite file with two tables: categories, filled once from the asset when the file is
 * first created, and alarms. Each read builds fresh model objects from a cursor ordered by id, and
 * each write maps a model to ContentValues. The helper opens the file lazily on the first
 * getReadableDatabase or getWritableDatabase call, which is when onCreate runs, so the asset is
 * read then, on whatever thread makes that call.
 */
package com.norrerex.dailyprayer.main.data;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.norrerex.dailyprayer.main.data.models.AlarmData;
import com.norrerex.dailyprayer.main.data.models.CategoryData;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's store: the prayer categories, seeded from assets/categories.txt (one "name|link" a
 * line), and the saved reminders.
 */
public class PrayerDatabase extends SQLiteOpenHelper {

    /**
     * Opened through the AssetManager, so it names a file at the root of the assets.
     */
    private static final String CATEGORIES_FILE = "categories.txt";

    private final Context context;

    public PrayerDatabase(Context context) {
        // Version 1 with no cursor factory; onCreate runs only while the file does not exist yet.
        super(context, "prayers.db", null, 1);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // favorite holds 0 or 1 and starts at 0 for every seeded row.
        db.execSQL("CREATE TABLE categories (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT NOT NULL,"
                + " link TEXT NOT NULL, favorite INTEGER NOT NULL DEFAULT 0)");
        db.execSQL("CREATE TABLE alarms (id INTEGER PRIMARY KEY AUTOINCREMENT, number INTEGER NOT NULL,"
                + " title TEXT, time TEXT, is_default INTEGER NOT NULL, repeat INTEGER NOT NULL)");
        // Id 1 is kept for the daily reminder: custom reminders are numbered from 2 on.
        db.execSQL("INSERT INTO sqlite_sequence (name, seq) VALUES ('alarms', 1)");
        // SQLiteOpenHelper runs onCreate inside a transaction, so an exception here rolls back the
        // tables as well.
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                context.getAssets().open(CATEGORIES_FILE), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                // The pipe is escaped because split takes a regular expression; each line needs at
                // least one pipe, and fields after the second are ignored. Example: " Morning |
                // morning.html " gives the name "Morning" and the link "morning.html".
                String[] fields = line.split("\\|");
                ContentValues values = new ContentValues();
                values.put("name", fields[0].trim());
                values.put("link", fields[1].trim());
                db.insert("categories", null, values);
            }
        } catch (IOException e) {
            // Unchecked, so a missing or unreadable asset makes the first open of the database
            // fail instead of leaving the list empty.
            throw new IllegalStateException("Cannot read " + CATEGORIES_FILE, e);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public List<CategoryData> getCategories(boolean favoritesOnly) {
        List<CategoryData> categories = new ArrayList<>();
        // The favourites filter is a fixed literal; with false there is no where clause and every
        // row comes back.
        try (Cursor cursor = getReadableDatabase().query("categories", null,
                favoritesOnly ? "favorite = 1" : null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                CategoryData category = new CategoryData();
                category.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                category.setName(cursor.getString(cursor.getColumnIndexOrThrow("name")));
                category.setLink(cursor.getString(cursor.getColumnIndexOrThrow("link")));
                // Any non-zero value reads as a favourite.
                category.setFavorite(cursor.getInt(cursor.getColumnIndexOrThrow("favorite")) != 0);
                categories.add(category);
            }
        }
        return categories;
    }

    public void updateCategory(CategoryData category) {
        ContentValues values = new ContentValues();
        values.put("favorite", category.isFavorite() ? 1 : 0);
        // Only the flag is written; name and link stay as seeded, and an id with no row updates
        // nothing.
        getWritableDatabase().update("categories", values, "id = ?",
                new String[]{String.valueOf(category.getId())});
    }

    public List<AlarmData> getAlarms() {
        return queryAlarms(null, null);
    }

    /** The daily reminder, or null while none is saved. */
    public AlarmData getDefaultAlarm() {
        // If several rows are marked default, the one with the lowest id is returned, since rows
        // come back ordered by id.
        List<AlarmData> alarms = queryAlarms("is_default = ?", new String[]{"1"});
        return alarms.isEmpty() ? null : alarms.get(0);
    }

    /** Saves a new reminder, or replaces the one with the same id when the id is set. */
    public void saveAlarm(AlarmData alarm) {
        ContentValues values = new ContentValues();
        // Id 0 means not yet saved: leaving the id out lets AUTOINCREMENT pick the next number, 2
        // or higher.
        if (alarm.getId() != 0) {
            values.put("id", alarm.getId());
        }
        values.put("number", alarm.getNumber());
        values.put("title", alarm.getTitle());
        values.put("time", alarm.getTime());
        values.put("is_default", alarm.isDefault() ? 1 : 0);
        values.put("repeat", alarm.isRepeat() ? 1 : 0);
        // REPLACE deletes any row with the same id and inserts the new one, so saving an existing
        // reminder overwrites every column.
        getWritableDatabase().insertWithOnConflict("alarms", null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    public void deleteAlarm(int id) {
        // An id with no row deletes nothing.
        getWritableDatabase().delete("alarms", "id = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Shared by both alarm reads; the selection's arguments are bound to its placeholders, not
     * joined into the SQL.
     */
    private List<AlarmData> queryAlarms(String selection, String[] selectionArgs) {
        List<AlarmData> alarms = new ArrayList<>();
        try (Cursor cursor = getReadableDatabase().query("alarms", null, selection, selectionArgs,
                null, null, "id")) {
            while (cursor.moveToNext()) {
                AlarmData alarm = new AlarmData();
                alarm.setId(cursor.getInt(cursor.getColumnIndexOrThrow("id")));
                alarm.setNumber(cursor.getInt(cursor.getColumnIndexOrThrow("number")));
                alarm.setTitle(cursor.getString(cursor.getColumnIndexOrThrow("title")));
                alarm.setTime(cursor.getString(cursor.getColumnIndexOrThrow("time")));
                alarm.setDefault(cursor.getInt(cursor.getColumnIndexOrThrow("is_default")) != 0);
                alarm.setRepeat(cursor.getInt(cursor.getColumnIndexOrThrow("repeat")) != 0);
                alarms.add(alarm);
            }
        }
        return alarms;
    }
}
