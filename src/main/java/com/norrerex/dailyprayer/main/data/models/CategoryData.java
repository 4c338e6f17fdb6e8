/*
 * Holds one categories row as read by PrayerDatabase.getCategories; of its fields, only favorite
 * is written back, through updateCategory.
 */
package com.norrerex.dailyprayer.main.data.models;

/** A prayer category: its name, the link of its prayer page, and whether it is a favourite. */
public class CategoryData {

    private int id;
    private String name;
    private String link;
    /**
     * Changing it here alone does not touch the store.
     */
    private boolean favorite;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }
}
