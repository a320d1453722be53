package com.pelmevex.app63481.activity.My.wallet;

import android.os.Bundle;
import androidx.appcompat.app.AppCompatActivity;

import com.pelmevex.app63481.databinding.ActivityMyShippingAddressBinding;

/**
 * The user's shipping addresses. Neither the code nor the server names an address call,
 * so the list stays empty and the page shows its empty state.
 */
public class ManageShippingAddressActivity extends AppCompatActivity {

    public ActivityMyShippingAddressBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMyShippingAddressBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.rlFinish.setOnClickListener(v -> finish());
        binding.vsEmptyAddress.inflate();
    }
}
