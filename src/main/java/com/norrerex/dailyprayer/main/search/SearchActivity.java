/*
 * Filters the categories by the text in the search field. A name matches when it contains the
 * query, with both lowered under Locale.ROOT, and the matches are shown sorted by name. The
 * category list comes from the home screen's view model: fetchCategories starts a load, and each
 * result replaces categories and filters again. Each edit to the field also filters again, so the
 * list always reflects the latest text and the latest data. Opening a category and favourite
 * updates are handled by the same model events that the home screen observes.
 */
package com.norrerex.dailyprayer.main.search;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.categorieslist.CategoriesAdapter;
import com.norrerex.dailyprayer.main.categorieslist.CategoriesViewModel;
import com.norrerex.dailyprayer.main.categorieslist.HomeActivity;
import com.norrerex.dailyprayer.main.data.models.CategoryData;
import com.norrerex.dailyprayer.main.databinding.ActivitySearchBindingImpl;
import com.norrerex.dailyprayer.main.productdetails.ProductDetailActivity;
import com.norrerex.dailyprayer.main.util.comparator.CategoryComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/** Lists the categories whose names contain the typed text, case ignored. */
public class SearchActivity extends AppCompatActivity {

    private ActivitySearchBindingImpl binding;
    private CategoriesViewModel viewModel;
    /**
     * Starts empty, so filtering before the first result arrives shows an empty list instead of
     * failing.
     */
    private List<CategoryData> categories = new ArrayList<>();

    private void showMatches() {
        // An empty query matches every category, because contains("") is always true. Locale.ROOT
        // keeps the lowering the same whatever the device language.
        String query = binding.searchText.getText().toString().toLowerCase(Locale.ROOT);
        List<CategoryData> matches = new ArrayList<>();
        for (CategoryData category : categories) {
            // For example, typing "PRAY" gives "pray", which matches "Morning Prayer" but not
            // "Grace before Meals".
            if (category.getName().toLowerCase(Locale.ROOT).contains(query)) {
                matches.add(category);
            }
        }
        Collections.sort(matches, new CategoryComparator());
        // A new adapter is built on every pass, so any scroll position in the list is reset.
        binding.searchList.setAdapter(new CategoriesAdapter(matches, viewModel, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_search);
        // The home screen's own helper supplies the model, so both screens read categories from
        // the same kind of source.
        viewModel = HomeActivity.obtainViewModel(this);

        setTitle("Search");
        setSupportActionBar(binding.searchToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_image);

        binding.searchText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence text, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable text) {
                // Runs after every change, including deletions, so clearing the field brings back
                // the full list.
                showMatches();
            }
        });

        viewModel.getCategoriesResult().observe(this, result -> {
            // Keeps the latest list, so later typing filters the current data.
            categories = result;
            showMatches();
        });
        viewModel.getOpenCategoryEvent().observe(this, categoryData -> startActivity(
                new Intent(this, ProductDetailActivity.class).putExtra("link", categoryData.getLink())));
        // Updates that rows send, such as favourite toggles, go back to the model.
        viewModel.getCategoryUpdateEvent().observe(this, viewModel::updateCategory);
        // Called after the observers are registered; the result then arrives through
        // getCategoriesResult.
        viewModel.fetchCategories();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
