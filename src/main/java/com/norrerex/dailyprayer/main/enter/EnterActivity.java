/*
 * Sets up the first screen and connects its two buttons. The enter button goes through
 * EnterViewModel: the layout calls the model, and the model's event LiveData opens HomeActivity.
 * The reminders button is wired here directly and opens AlarmActivity.
 */
package com.norrerex.dailyprayer.main.enter;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProviders;

import com.Daily.Prayers.R;
import com.norrerex.dailyprayer.main.ViewModelFactories;
import com.norrerex.dailyprayer.main.alarm.AlarmActivity;
import com.norrerex.dailyprayer.main.categorieslist.HomeActivity;
import com.norrerex.dailyprayer.main.databinding.ActivityEnterBinding;

/** The first screen: enter opens the prayer categories, the reminders button the reminders. */
public class EnterActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ActivityEnterBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_enter);
        // The factory builds the model; ViewModelProviders hands back the same instance while this
        // activity's scope lives, for example across a rotation.
        EnterViewModel viewModel = ViewModelProviders.of(this, ViewModelFactories.getInstance(getApplication()))
                .get(EnterViewModel.class);

        binding.setEnter(viewModel);
        // Needed so the binding can observe LiveData with this activity's lifecycle.
        binding.setLifecycleOwner(this);
        // Applies the model to the views now rather than on the next frame.
        binding.executePendingBindings();

        // Each value posted on the event opens HomeActivity; the Boolean itself is not read.
        viewModel.getOpenHomeEvent().observe(this, open -> startActivity(new Intent(this, HomeActivity.class)));
        binding.btnAddAlarm.setOnClickListener(view -> startActivity(new Intent(this, AlarmActivity.class)));
    }
}
