/*
 * Presents a scrollable list of 24 controls, each opening Main2Activity on one row of its image
 * table, and keeps the list's scroll offset across those trips. Each click stores its row index in
 * row and calls openRow. openRow saves the current scroll offset to SharedPreferences, passes row
 * as the "aa" extra, starts Main2Activity and finishes this activity. Because this activity is
 * finished and later recreated by Main2Activity.back(), the offset has to live in preferences:
 * onPause and openRow write it, and onResume reads it back and applies it once the view is laid
 * out.
 */
package com.galvino.drawfoods;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class MainActivity extends AppCompatActivity {
    /**
     * Row chosen by the most recent click. Each handler writes it just before calling openRow,
     * which reads it for the extra.
     */
    public int row = 0;
    /**
     * Vertical scroll offset of the list in pixels, kept in a field so the save paths and the
     * Runnable posted in onResume can share it.
     */
    public int scrollY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        // The ids btn1..btn24 must exist in activity_main. findViewById returns null for an id
        // that is not in the layout, and the matching setOnClickListener call would then throw
        // NullPointerException.
        TextView btn1 = findViewById(R.id.btn1);
        TextView btn2 = findViewById(R.id.btn2);
        TextView btn3 = findViewById(R.id.btn3);
        TextView btn4 = findViewById(R.id.btn4);
        TextView btn5 = findViewById(R.id.btn5);
        TextView btn6 = findViewById(R.id.btn6);
        TextView btn7 = findViewById(R.id.btn7);
        TextView btn8 = findViewById(R.id.btn8);
        TextView btn9 = findViewById(R.id.btn9);
        TextView btn10 = findViewById(R.id.btn10);
        TextView btn11 = findViewById(R.id.btn11);
        TextView btn12 = findViewById(R.id.btn12);
        TextView btn13 = findViewById(R.id.btn13);
        TextView btn14 = findViewById(R.id.btn14);
        TextView btn15 = findViewById(R.id.btn15);
        TextView btn16 = findViewById(R.id.btn16);
        TextView btn17 = findViewById(R.id.btn17);
        TextView btn18 = findViewById(R.id.btn18);
        TextView btn19 = findViewById(R.id.btn19);
        TextView btn20 = findViewById(R.id.btn20);
        TextView btn21 = findViewById(R.id.btn21);
        TextView btn22 = findViewById(R.id.btn22);
        TextView btn23 = findViewById(R.id.btn23);
        TextView btn24 = findViewById(R.id.btn24);

        // Each btnN sets row = N - 1, so btn1 opens row 0 and btn24 row 23. A new button needs a
        // matching row in Main2Activity.imgs, or the lookup there goes out of bounds.
        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 0;
                openRow();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 1;
                openRow();
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 2;
                openRow();
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 3;
                openRow();
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 4;
                openRow();
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 5;
                openRow();
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 6;
                openRow();
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 7;
                openRow();
            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 8;
                openRow();
            }
        });

        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 9;
                openRow();
            }
        });

        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 10;
                openRow();
            }
        });

        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 11;
                openRow();
            }
        });

        btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 12;
                openRow();
            }
        });

        btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 13;
                openRow();
            }
        });

        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 14;
                openRow();
            }
        });

        btn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 15;
                openRow();
            }
        });

        btn17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 16;
                openRow();
            }
        });

        btn18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 17;
                openRow();
            }
        });

        btn19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 18;
                openRow();
            }
        });

        btn20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 19;
                openRow();
            }
        });

        btn21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 20;
                openRow();
            }
        });

        btn22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 21;
                openRow();
            }
        });

        btn23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 22;
                openRow();
            }
        });

        btn24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 23;
                openRow();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();

        // Declared final so the anonymous Runnable below can capture it.
        final ScrollView sv = findViewById(R.id.sv);

        // onPause and openRow() use the same file name and key; all three must agree on "Test" + 0
        // and "yyy".
        SharedPreferences share = getSharedPreferences("Test" + 0, MODE_APPEND);
        // A missing key yields the default 0, so the first launch, before anything has been saved,
        // starts at the top of the list.
        scrollY = share.getInt("yyy", 0);//取值

        // Posted rather than run at once, because in onResume the ScrollView may not be laid out
        // yet. A scroll applied before its content has a height would be clamped to 0. The
        // Runnable reads the field scrollY when it runs, not when it is posted.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0, scrollY);
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        ScrollView sv = findViewById(R.id.sv);

        // Taken at the moment of pausing, so the offset is also kept when the screen is left by
        // Home or by the system back key, not only through openRow.
        scrollY = sv.getScrollY();

        SharedPreferences share = getSharedPreferences("Test" + 0, MODE_APPEND);
        SharedPreferences.Editor edit = share.edit();
        edit.putInt("yyy", scrollY);
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // A later getInt in onResume therefore sees the new value without waiting for the write.
        edit.apply();
    }

    public void openRow() {
        ScrollView sv = findViewById(R.id.sv);
        // The offset is saved before startActivity. The finish() below also leads to onPause,
        // which writes the same key again with the same offset.
        scrollY = sv.getScrollY();

        SharedPreferences share = getSharedPreferences("Test" + 0, MODE_APPEND);
        SharedPreferences.Editor edit = share.edit();
        edit.putInt("yyy", scrollY);
        edit.apply();

        Intent intent = new Intent(MainActivity.this, Main2Activity.class);
        // Main2Activity reads this value with getInt("aa") in onCreate, so the key strings in both
        // classes must match exactly.
        intent.putExtra("aa", row);
        startActivity(intent);
        // Finishing keeps only one of the two screens on the back stack. Main2Activity returns by
        // starting a new MainActivity, which is why the scroll offset is persisted instead of
        // being kept by the view.
        finish();
    }

}
