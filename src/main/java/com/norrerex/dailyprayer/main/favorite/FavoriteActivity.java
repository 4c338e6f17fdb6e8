/*
 * Shows the favourite categories in a list filled through data binding from
 * FavoriteViewModel.favorites. The adapter is set first with an empty list, and the model is bound
 * after it. A favourite that is tapped comes back as the model's open event, which starts
 * ProductDetailActivity with the category's link. loadFavorites runs once, at the end of onCreate,
 * after the binding and observers are in place.
 */
package com.norrerex.dailyprayer.main.favorite;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.ViewModelFactories;
import com.norrerex.dailyprayer.main.categorieslist.CategoriesAdapter;
import com.norrerex.dailyprayer.main.data.models.CategoryData;
import com.norrerex.dailyprayer.main.databinding.ActivityFavoriteBinding;
import com.norrerex.dailyprayer.main.productdetails.ProductDetailActivity;

import java.util.ArrayList;

/** Lists the categories marked favourite; tapping one opens its prayer. */
public class FavoriteActivity extends AppCompatActivity {

    private ActivityFavoriteBinding binding;
    private FavoriteViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_favorite);
        // The shared factory supplies the database that FavoriteViewModel's constructor needs.
        viewModel = ViewModelProviders.of(this, ViewModelFactories.getInstance(getApplication()))
                .get(FavoriteViewModel.class);

        // The bound favorites LiveData fills this adapter.
        binding.favoriteList.setAdapter(new CategoriesAdapter(new ArrayList<CategoryData>(), viewModel, true));
        binding.setFavorite(viewModel);
        // Lets the binding observe the favorites LiveData for as long as this activity lives.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        setTitle("Favourites");
        setSupportActionBar(binding.favoriteToolbar);
        // Not null here because setSupportActionBar has just installed the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_image);

        viewModel.getOpenCategoryEvent().observe(this, categoryData -> startActivity(
                new Intent(this, ProductDetailActivity.class).putExtra("link", categoryData.getLink())));
        // Called only from onCreate, so the list is filled once each time this activity is
        // created.
        viewModel.loadFavorites();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow ends this screen and goes back, rather than starting a parent activity.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
