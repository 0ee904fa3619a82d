/*
 * Shows one text entry: the title comes from the intent's "TITLE" extra, and the body is the
 * element of the details string array picked by the "POSITION" extra. The Utils banner and
 * interstitial ad helpers are called on start with index 0. The up arrow just ends the screen.
 */
package com.oblara.research.bestmarketing.marketingresearch.Activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.TextView;

import com.oblara.research.bestmarketing.marketingresearch.R;
import com.oblara.research.bestmarketing.marketingresearch.Utils;

public class DetailsActivity extends AppCompatActivity {

    Context ctx;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        ctx = this;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        Utils.bannerAdLoadFacebook(ctx, findViewById(R.id.llBanner), 0);
        Utils.loadInterstitialGoogle(ctx, 0);

        String title = getIntent().getStringExtra("TITLE");
        // Falls back to 0 when the extra is absent. The value indexes details, so it must be below
        // that array's length.
        int pos = getIntent().getIntExtra("POSITION", 0);
        String[] details = getResources().getStringArray(R.array.details);

        TextView tvTitle = findViewById(R.id.tvTitle);
        TextView tvDetail = findViewById(R.id.tvDetail);

        // A missing TITLE extra gives null, which leaves the title view empty.
        tvTitle.setText(title);
        tvDetail.setText(details[pos]);

    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return super.onSupportNavigateUp();
    }
}
