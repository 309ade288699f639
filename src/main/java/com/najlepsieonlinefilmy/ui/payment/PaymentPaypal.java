/*
 * Shows the shared info layout with the payment title and stores the Plan passed under "payment".
 */
package com.najlepsieonlinefilmy.ui.payment;

import android.os.Bundle;

import com.najlepsieonlinefilmy.R;
import com.najlepsieonlinefilmy.data.model.plans.Plan;
import com.najlepsieonlinefilmy.databinding.ActivityInfoBinding;

import app.ui.AppActivity;

// The PayPal payment screen for the plan passed under "payment".
public class PaymentPaypal extends AppActivity {

    public ActivityInfoBinding binding;
    public Plan plan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityInfoBinding.inflate(getLayoutInflater(), null, false);
        setContentView(binding.root);
        binding.toolbar.setTitle(R.string.screens_payment);
        // Any other type under "payment" fails this cast; an absent extra gives null.
        plan = (Plan) getIntent().getSerializableExtra("payment");
    }
}
