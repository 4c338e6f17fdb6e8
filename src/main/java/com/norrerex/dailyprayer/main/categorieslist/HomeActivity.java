/*
 * Shows a swipe-to-refresh list of categories fetched through a shared CategoriesViewModel, opens
 * a detail screen with the chosen category's link, and wraps navigation with banner and
 * interstitial ads. onCreate binds the layout and view model, starts the first fetch and registers
 * three LiveData observers: the result list, per-item updates and open events. The banner is
 * created and sized in onCreate but only requested in onResume, where a "MyPref" flag decides
 * whether any ad loads. The interstitialAd field stays null until a resume with ads enabled, so
 * every place that shows it checks for null first.
 */
package com.norrerex.dailyprayer.main.categorieslist;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.ViewModelFactories;
import com.norrerex.dailyprayer.main.data.models.CategoryData;
import com.norrerex.dailyprayer.main.databinding.HomeBinding;
import com.norrerex.dailyprayer.main.favorite.FavoriteActivity;
import com.norrerex.dailyprayer.main.productdetails.ProductDetailActivity;
import com.norrerex.dailyprayer.main.search.SearchActivity;
import com.norrerex.dailyprayer.main.util.comparator.CategoryComparator;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Collections;
import java.util.List;

public class HomeActivity extends AppCompatActivity {
    static {
        // Runs once when the class loads, before any instance inflates a layout, so vector
        // drawables referenced from resources can be loaded through the compat loaders.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private HomeBinding binding;
    private CategoriesViewModel viewModel;
    private CategoriesAdapter adapter;
    private AdView adView;
    private InterstitialAd interstitialAd;

    /**
     * The spinner is shown before the request; it is hidden again when the result list arrives or
     * when an update event carries null.
     */
    private void loadCategories() {
        binding.progress.setVisibility(View.VISIBLE);
        viewModel.fetchCategories();
    }

    /**
     * Converts the screen width from pixels to dp because the adaptive size call takes dp; for
     * example 1080 px at density 2.625 gives 411.43, which the int cast truncates to 411.
     */
    private AdSize getAdSize() {
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        int adWidth = (int) (widthPixels / density);

        // Ad size for the computed width in dp.
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(this, adWidth);
    }


    /**
     * Static so other screens can obtain the same ViewModel; the factory supplies the
     * application-scoped dependencies, and the provider returns the existing instance for this
     * activity on later calls, including after a configuration change.
     */
    public static CategoriesViewModel obtainViewModel(FragmentActivity activity) {
        // Use a Factory to inject dependencies into the ViewModel
        ViewModelFactories factory = ViewModelFactories.getInstance(activity.getApplication());
        return ViewModelProviders.of(activity, factory).get(CategoriesViewModel.class);
    }


    /**
     * A fresh adapter is built for every result rather than updating the old one, so the list
     * redraws from the given, already sorted list.
     */
    private void showCategories(List<CategoryData> categoriesModels) {
        adapter = new CategoriesAdapter(categoriesModels, viewModel,false);
        binding.categoriesList.setAdapter(adapter);
    }

    private void setupToolbar() {
        Toolbar toolbar = findViewById(R.id.home_toolbar);
        setTitle(getString(R.string.app_name));
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            // The up arrow uses a custom drawable; a tap on it reaches onOptionsItemSelected as
            // android.R.id.home, which finishes the activity.
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_image);

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set up the data binding for this activity.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

        // Obtain the viewmodel.
        viewModel = obtainViewModel(this);

        // Bind the viewmodel.
        binding.setViewModel(viewModel);
        // Without a lifecycle owner the categories LiveData read in the layout would not be
        // observed; executePendingBindings then runs the first binding pass at once instead of on
        // the next frame.
        binding.setLifecycleOwner(this);
        binding.executePendingBindings();

        setupToolbar();
        // Load the categories using the viewmodel.
        loadCategories();
        binding.swipeRefresh.setColorSchemeResources(
                R.color.colorPrimary);

        // Pull-to-refresh reruns the same fetch; the refresh indicator is cleared in the result
        // observer.
        binding.swipeRefresh.setOnRefreshListener(() -> loadCategories());

        // Observers are added after the first fetch has started; a LiveData hands its current
        // value to an observer once it becomes active, so a result that lands early is still
        // delivered.
        viewModel.getOpenCategoryEvent().observe(this, new Observer<CategoryData>() {
            @Override
            public void onChanged(CategoryData categoryData) {
                // Null events are ignored. The interstitial is shown only if it exists and isLoaded() is
                // true; navigation happens either way.
                if (categoryData != null) {
                    Intent intent = new Intent(HomeActivity.this, ProductDetailActivity.class);
                    // The detail screen gets the category's link under the "link" key.
                    intent.putExtra("link",categoryData.getLink());
                    startActivity(intent);
                    if (interstitialAd != null ) {
                        if (interstitialAd.isLoaded()) {
                            interstitialAd.show();
                        }
                    }
                }
            }
        });

        viewModel.getCategoryUpdateEvent().observe(this, new Observer<CategoryData>() {
            @Override
            public void onChanged(CategoryData categoryData) {
                // A non-null item is passed back to the view model to update; a null event only
                // hides the spinner and does not touch the list.
                if (categoryData != null) {
                    viewModel.updateCategory(categoryData);
                } else {
                    binding.progress.setVisibility(View.GONE);
                }
            }
        });
        viewModel.getCategoriesResult().observe(this, new Observer<List<CategoryData>>() {
            @Override
            public void onChanged(List<CategoryData> categoriesModels) {
                // The refresh indicator and spinner are cleared on every result, including null or
                // empty ones, so a failed or empty fetch does not leave them running.
                binding.swipeRefresh.setRefreshing(false);
                binding.progress.setVisibility(View.GONE);
                if (categoriesModels != null && !categoriesModels.isEmpty()) {
                    // Sorts in place, so the list object held by the LiveData is reordered too; a
                    // null or empty result leaves the previous adapter and its items on screen.
                    Collections.sort(categoriesModels,new CategoryComparator());
                    showCategories(categoriesModels);
                }
            }
        });

        // The completion callback is empty; the banner setup below does not wait for it.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        // Create the banner and add it to the ad container.
        adView = new AdView(this);
        adView.setAdUnitId(getString(R.string.banner_id));
       binding.adContainer.addView(adView);

        // The size has to be on the AdView before its first loadAd, which only happens in
        // onResume.
        AdSize adSize = getAdSize();
       // Set the ad size on the ad view.
        adView.setAdSize(adSize);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_info, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Started only when some app can handle the web link, so a device without a browser
            // does not throw ActivityNotFoundException.
            case R.id.menu_store_action:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://app.example/privacy-policy/"));
                if (intent.resolveActivity(getPackageManager()) != null) {
                    startActivity(intent);
                }
                break;
            case R.id.menu_fav_action:
                startActivity(new Intent(this, FavoriteActivity.class));
                if (interstitialAd!=null){
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
                break;
            // Closes this screen and returns true without consulting super.
            case android.R.id.home:
                finish();
                return true;
            case R.id.menu_search_action:
                startActivity(new Intent(this, SearchActivity.class));
                if (interstitialAd!=null){
                    if (interstitialAd.isLoaded()) {
                        interstitialAd.show();
                    }
                }
        }
        // Every case except home ends here, so super still sees the store, favorite and search
        // selections.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read on each resume, so a change to the "ads" flag made elsewhere takes effect on
        // returning here; a missing key counts as ads enabled.
        SharedPreferences sharedPreferences = getApplicationContext().getSharedPreferences("MyPref",MODE_PRIVATE);
        if (sharedPreferences.getBoolean("ads",true)) {

            AdRequest adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);

            AdRequest interstitialRequest = new AdRequest.Builder().build();
            // A new interstitial is built on every resume, replacing any earlier one, so the field
            // holds the one requested for the current visit.
            interstitialAd = new InterstitialAd(this);
            interstitialAd.setAdUnitId(getString(R.string.interstatial));
            interstitialAd.loadAd(interstitialRequest);

            // onAdClosed() loads a fresh request into the same interstitial; onAdLoaded() does nothing.
            interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    AdRequest adRequest = new AdRequest.Builder()
                            .build();
                    interstitialAd.loadAd(adRequest);
                }

                @Override
                public void onAdLoaded() {
                }
            });
        }else{
            // The banner view stays attached but hidden, no request is made, and an
            // interstitial from an earlier resume is dropped.
            binding.adContainer.setVisibility(View.GONE);
            interstitialAd = null;
        }
    }

}
