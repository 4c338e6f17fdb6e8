/*
 * Shows one prayer page in a WebView under a toolbar with an up arrow. The page address comes from
 * the "link" extra that the list screens put on the intent.
 */
package com.norrerex.dailyprayer.main.productdetails;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.databinding.ActivityProductDetailBindingImpl;

/** Shows the prayer page at the "link" extra under a toolbar with the up arrow. */
public class ProductDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityProductDetailBindingImpl binding = DataBindingUtil.setContentView(this, R.layout.activity_product_detail);

        setTitle(getString(R.string.app_name));
        // Must come before getSupportActionBar, which is otherwise null.
        setSupportActionBar(binding.productDetailToolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.back_image);

        binding.productDetailWeb.loadUrl(getIntent().getStringExtra("link"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes the activity, which returns to whichever list opened it.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
