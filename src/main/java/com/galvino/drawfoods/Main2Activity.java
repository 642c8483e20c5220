/*
 * Shows one row of a table of drawable images and steps through it one image at a time, with a
 * banner ad and an interstitial ad loaded at start. onCreate reads the row index from the "aa"
 * extra that MainActivity.openRow puts in the launching Intent. It then wires a previous control
 * (btn1), a next control (btn2) and a back control (btn) whose logic matches onBackPressed. row,
 * position and adPending are the shared state: the step handlers move position and call showImage,
 * and the next handler arms adPending so a back press shows the interstitial before leaving.
 * Leaving starts a fresh MainActivity and finishes this one.
 */
package com.galvino.drawfoods;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public class Main2Activity extends AppCompatActivity {
    /**
     * Created and loaded in onCreate, and shown from btn's handler and from onBackPressed when
     * adPending is 1.
     */
    private InterstitialAd mInterstitialAd;

    /**
     * Banner bound to R.id.adView, which gets a single request in onCreate.
     */
    private AdView mAdView;
    /**
     * adPending becomes 1 once the next control is pressed. A back press then shows the
     * interstitial and resets adPending to 0, so only the following back press returns to
     * MainActivity.
     */
    public int adPending = 0;

    /**
     * Index into imgs for the row being shown, set once in onCreate from the "aa" extra. It must
     * lie in 0..imgs.length - 1 (0..23), or every imgs[row] lookup throws
     * ArrayIndexOutOfBoundsException.
     */
    public int row = 0;
    /**
     * Position within the current row. The two handlers keep it between 0 and imgs[row].length - 1.
     */
    public int position = 0;

    /**
     * Rows differ in length, from 5 entries (row 0) to 10 (rows 9 and 14), so every bound must
     * come from imgs[row].length rather than a fixed size. In each row the entry whose name ends
     * in _0 is stored last.
     */
    public int[][] imgs = {
            {R.drawable.ic_1_1, R.drawable.ic_1_2, R.drawable.ic_1_3, R.drawable.ic_1_4, R.drawable.ic_1_0},
            {R.drawable.ic_2_1, R.drawable.ic_2_2, R.drawable.ic_2_3, R.drawable.ic_2_4, R.drawable.ic_2_0},
            {R.drawable.ic_3_1, R.drawable.ic_3_2, R.drawable.ic_3_3, R.drawable.ic_3_4, R.drawable.ic_3_5, R.drawable.ic_3_0},
            {R.drawable.ic_4_1, R.drawable.ic_4_2, R.drawable.ic_4_3, R.drawable.ic_4_4, R.drawable.ic_4_5, R.drawable.ic_4_6, R.drawable.ic_4_7, R.drawable.ic_4_8, R.drawable.ic_4_0},
            {R.drawable.ic_5_1, R.drawable.ic_5_2, R.drawable.ic_5_3, R.drawable.ic_5_4, R.drawable.ic_5_5, R.drawable.ic_5_6, R.drawable.ic_5_0},
            {R.drawable.ic_6_1, R.drawable.ic_6_2, R.drawable.ic_6_3, R.drawable.ic_6_4, R.drawable.ic_6_5, R.drawable.ic_6_6, R.drawable.ic_6_7, R.drawable.ic_6_0},
            {R.drawable.ic_7_1, R.drawable.ic_7_2, R.drawable.ic_7_3, R.drawable.ic_7_4, R.drawable.ic_7_5, R.drawable.ic_7_6, R.drawable.ic_7_0},
            {R.drawable.ic_8_1, R.drawable.ic_8_2, R.drawable.ic_8_3, R.drawable.ic_8_4, R.drawable.ic_8_5, R.drawable.ic_8_6, R.drawable.ic_8_7, R.drawable.ic_8_8, R.drawable.ic_8_0},
            {R.drawable.ic_9_1, R.drawable.ic_9_2, R.drawable.ic_9_3, R.drawable.ic_9_4, R.drawable.ic_9_5, R.drawable.ic_9_6, R.drawable.ic_9_7, R.drawable.ic_9_8, R.drawable.ic_9_0},
            {R.drawable.ic_10_1, R.drawable.ic_10_2, R.drawable.ic_10_3, R.drawable.ic_10_4, R.drawable.ic_10_5, R.drawable.ic_10_6, R.drawable.ic_10_7, R.drawable.ic_10_8, R.drawable.ic_10_9, R.drawable.ic_10_0},
            {R.drawable.ic_11_1, R.drawable.ic_11_2, R.drawable.ic_11_3, R.drawable.ic_11_4, R.drawable.ic_11_5, R.drawable.ic_11_0},
            {R.drawable.ic_12_1, R.drawable.ic_12_2, R.drawable.ic_12_3, R.drawable.ic_12_4, R.drawable.ic_12_5, R.drawable.ic_12_6, R.drawable.ic_12_7, R.drawable.ic_12_0},
            {R.drawable.ic_13_1, R.drawable.ic_13_2, R.drawable.ic_13_3, R.drawable.ic_13_4, R.drawable.ic_13_5, R.drawable.ic_13_6, R.drawable.ic_13_0},
            {R.drawable.ic_14_1, R.drawable.ic_14_2, R.drawable.ic_14_3, R.drawable.ic_14_4, R.drawable.ic_14_5, R.drawable.ic_14_6, R.drawable.ic_14_0},
            {R.drawable.ic_15_1, R.drawable.ic_15_2, R.drawable.ic_15_3, R.drawable.ic_15_4, R.drawable.ic_15_5, R.drawable.ic_15_6, R.drawable.ic_15_7, R.drawable.ic_15_8, R.drawable.ic_15_9, R.drawable.ic_15_0},
            {R.drawable.ic_16_1, R.drawable.ic_16_2, R.drawable.ic_16_3, R.drawable.ic_16_4, R.drawable.ic_16_0},
            {R.drawable.ic_17_1, R.drawable.ic_17_2, R.drawable.ic_17_3, R.drawable.ic_17_4, R.drawable.ic_17_5, R.drawable.ic_17_0},
            {R.drawable.ic_18_1, R.drawable.ic_18_2, R.drawable.ic_18_3, R.drawable.ic_18_4, R.drawable.ic_18_5, R.drawable.ic_18_0},
            {R.drawable.ic_19_1, R.drawable.ic_19_2, R.drawable.ic_19_3, R.drawable.ic_19_4, R.drawable.ic_19_5, R.drawable.ic_19_6, R.drawable.ic_19_0},
            {R.drawable.ic_20_1, R.drawable.ic_20_2, R.drawable.ic_20_3, R.drawable.ic_20_4, R.drawable.ic_20_5, R.drawable.ic_20_0},
            {R.drawable.ic_21_1, R.drawable.ic_21_2, R.drawable.ic_21_3, R.drawable.ic_21_4, R.drawable.ic_21_5, R.drawable.ic_21_6, R.drawable.ic_21_7, R.drawable.ic_21_8, R.drawable.ic_21_0},
            {R.drawable.ic_22_1, R.drawable.ic_22_2, R.drawable.ic_22_3, R.drawable.ic_22_4, R.drawable.ic_22_5, R.drawable.ic_22_6, R.drawable.ic_22_0},
            {R.drawable.ic_23_1, R.drawable.ic_23_2, R.drawable.ic_23_3, R.drawable.ic_23_4, R.drawable.ic_23_5, R.drawable.ic_23_0},
            {R.drawable.ic_24_1, R.drawable.ic_24_2, R.drawable.ic_24_3, R.drawable.ic_24_4, R.drawable.ic_24_0},
    };

    private static final String TAG = "MainActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // The ad library is initialised with the app id from resources before either ad below is
        // created or loaded.
        MobileAds.initialize(this, getText(R.string.admob_id).toString());

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getText(R.string.me_ad_unit_id).toString());
        // In this class, loadAd for the interstitial is called only here, once per creation of the
        // activity.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mAdView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // MainActivity.openRow puts "aa" on every Intent it sends, so when launched from there row
        // is the clicked button's index, 0..23.
        row = getIntent().getExtras().getInt("aa");
        TextView btn = findViewById(R.id.btn);
        final TextView btn1 = findViewById(R.id.btn1);
        TextView btn2 = findViewById(R.id.btn2);
        TextView txt2 = findViewById(R.id.txt2);
        ImageView img = findViewById(R.id.img);
        // position is still 0 here, so the first entry of the row is drawn, for example imgs[3][0]
        // when row is 3.
        img.setImageResource(imgs[row][position]);
        // Shows the row length. For example, row 0 has 5 entries, so position runs 0..4 and the
        // counter runs 1..5.
        txt2.setText(String.valueOf(imgs[row].length));

        // Two-state check on adPending: with 0 it leaves through back(), with 1 it clears the flag
        // and shows the interstitial, staying on this screen.
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adPending == 0) {
                    back();
                } else if (adPending == 1) {
                    adPending = 0;
                    mInterstitialAd.show();
                }
            }
        });

        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the first image the index is held at 0 rather than wrapping to the end. This
                // handler leaves adPending unchanged, so stepping back alone never arms the
                // interstitial.
                if (position == 0) {
                    position = 0;
                } else {
                    position = position - 1;
                }
                showImage();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At the last image the index stays put. adPending is still set below, so the next
                // back press shows the interstitial.
                if (position == imgs[row].length - 1) {
                    position = imgs[row].length - 1;
                } else {
                    position = position + 1;
                }
                adPending = 1;
                showImage();
            }
        });
    }

    /**
     * Redraws the image for (row, position) and the 1-based counter; position = 2 shows "3".
     */
    public void showImage() {
        ImageView img = findViewById(R.id.img);
        TextView txt1 = findViewById(R.id.txt1);
        img.setImageResource(imgs[row][position]);
        // txt1 counts against the total set in txt2. At the last image of row 0, position is 4, so
        // it reads 5 beside 5.
        txt1.setText(String.valueOf(position + 1));
    }

    /**
     * MainActivity finished itself in openRow, so it is started anew here, and its onResume
     * restores the list scroll from SharedPreferences. finish() keeps this screen off the back
     * stack.
     */
    public void back() {
        Intent intent = new Intent(Main2Activity.this, MainActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * Replaces the default, which would only finish this activity with no MainActivity beneath it,
     * since openRow finished that one. The branches are the same as in btn's handler.
     */
    @Override
    public void onBackPressed() {
        if (adPending == 0) {
            back();
        } else if (adPending == 1) {
            adPending = 0;
            mInterstitialAd.show();
        }
    }

}
