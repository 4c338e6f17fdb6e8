/*
 * Turns CategoryData into list rows with data binding and reports taps as values set on the view
 * model's two event LiveData, which the screen observes. The adapter never writes to the store: a
 * favourite toggle only changes the category object, and CategoriesViewModel.updateCategory is
 * what saves the flag and reloads the list.
 */
package com.norrerex.dailyprayer.main.categorieslist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.databinding.DataBindingUtil;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.data.models.CategoryData;
import com.norrerex.dailyprayer.main.databinding.RowCategoriesListBindingImpl;
import com.norrerex.dailyprayer.main.databinding.RowFavoriteListBindingImpl;

import java.util.List;

/**
 * The rows of a categories list. Tapping a row opens its category through the view model; on the
 * home and search lists (row_categories_list) a row's favourite control toggles the flag too,
 * while the favourites list (row_favorite_list) only opens.
 */
public class CategoriesAdapter extends BaseAdapter {

    private List<CategoryData> categories;
    private final CategoriesViewModel viewModel;
    /**
     * Fixed for the adapter's life, so every recycled row has the same layout and the binding cast
     * on reuse matches it.
     */
    private final boolean favorites;

    public CategoriesAdapter(List<CategoryData> categories, CategoriesViewModel viewModel, boolean favorites) {
        this.categories = categories;
        this.viewModel = viewModel;
        this.favorites = favorites;
    }

    public void replaceData(List<CategoryData> categories) {
        this.categories = categories;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public CategoryData getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are the store's row ids, so they stay with a category across reloads.
        return categories.get(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final CategoryData category = categories.get(position);
        View row;
        if (favorites) {
            RowFavoriteListBindingImpl binding = convertView == null
                    ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_favorite_list, parent, false)
                    : DataBindingUtil.getBinding(convertView);
            binding.setCategory(category);
            binding.executePendingBindings();
            row = binding.getRoot();
        } else {
            RowCategoriesListBindingImpl binding = convertView == null
                    ? DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.row_categories_list, parent, false)
                    : DataBindingUtil.getBinding(convertView);
            binding.setCategory(category);
            binding.executePendingBindings();
            // Set again on each call, replacing the listener of a recycled row, so it toggles the
            // category now shown, not the one the row showed before.
            binding.categoryFavorite.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Flips the flag on the object in this list; the store keeps the old value
                    // until updateCategory is called with it.
                    category.setFavorite(!category.isFavorite());
                    // Click callbacks run on the main thread, which setValue requires.
                    viewModel.getCategoryUpdateEvent().setValue(category);
                }
            });
            row = binding.getRoot();
        }
        // The whole row opens the category; the favourite control has its own listener and takes
        // its own clicks.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // As with any LiveData, an observer that registers later still receives this last
                // category.
                viewModel.getOpenCategoryEvent().setValue(category);
            }
        });
        return row;
    }
}
