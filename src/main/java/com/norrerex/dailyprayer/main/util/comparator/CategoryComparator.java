/*
 * Sorts categories alphabetically by name, case ignored.
 */
package com.norrerex.dailyprayer.main.util.comparator;

import com.norrerex.dailyprayer.main.data.models.CategoryData;

import java.util.Comparator;

/** Orders categories by name, case ignored. */
public class CategoryComparator implements Comparator<CategoryData> {

    @Override
    public int compare(CategoryData first, CategoryData second) {
        // For example, "apple" sorts before "Banana"; a null name throws.
        return first.getName().compareToIgnoreCase(second.getName());
    }
}
