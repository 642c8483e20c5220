package com.galvino.drawfoods;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Lists 24 categories. Tapping one stores the scroll position and opens Main2Activity for that
 * row.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Row index passed to Main2Activity as the "aa" extra, always 0..23.
     */
    public int row = 0;
    /**
     * Vertical scroll offset of the ScrollView, stored under "yyy" in the preferences file named
     * "Test0".
     */
    public int scrollY = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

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
                test();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 1;
                test();
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 2;
                test();
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 3;
                test();
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 4;
                test();
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 5;
                test();
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 6;
                test();
            }
        });

        btn8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 7;
                test();
            }
        });

        btn9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 8;
                test();
            }
        });

        btn10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 9;
                test();
            }
        });

        btn11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 10;
                test();
            }
        });

        btn12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 11;
                test();
            }
        });

        btn13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 12;
                test();
            }
        });

        btn14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 13;
                test();
            }
        });

        btn15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 14;
                test();
            }
        });

        btn16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 15;
                test();
            }
        });

        btn17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 16;
                test();
            }
        });

        btn18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 17;
                test();
            }
        });

        btn19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 18;
                test();
            }
        });

        btn20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 19;
                test();
            }
        });

        btn21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 20;
                test();
            }
        });

        btn22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 21;
                test();
            }
        });

        btn23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 22;
                test();
            }
        });

        // Last valid row index; imgs holds 24 rows.
        btn24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                row = 23;
                test();
            }
        });
    }

    /**
     * Restores the stored offset each time the screen becomes visible. On first run the default of
     * 0 leaves the list at the top.
     */
    @Override
    public void onResume() {
        super.onResume();

        final ScrollView sv = findViewById(R.id.sv);

        // onPause and test() use the same file name and key; all three must agree on "Test" + 0
        // and "yyy".
        SharedPreferences share = getSharedPreferences("Test" + 0, MODE_APPEND);
        scrollY = Integer.valueOf(share.getInt("yyy", 0));//取值

        // Posting delays the scroll until the content has been laid out. ScrollView limits
        // scrollTo to the content height, so scrolling earlier would not keep the offset.
        sv.post(new Runnable() {
            @Override
            public void run() {
                sv.scrollTo(0, scrollY);
            }
        });
    }

    /**
     * Stores the offset whenever the screen is left, so onResume can restore it.
     */
    @Override
    public void onPause() {
        super.onPause();

        ScrollView sv = findViewById(R.id.sv);

        scrollY = sv.getScrollY();

        SharedPreferences share = getSharedPreferences("Test" + 0, MODE_APPEND);
        SharedPreferences.Editor edit = share.edit();
        edit.putInt("yyy", scrollY);
        // apply() writes to disk in the background, but the new value is visible to later reads in
        // this process at once.
        edit.apply();
    }

    /**
     * Stores the offset before leaving because finish() destroys this instance. The instance that
     * Main2Activity's back() starts has only the stored value to restore from.
     */
    public void test() {
        ScrollView sv = findViewById(R.id.sv);
        scrollY = sv.getScrollY();

        SharedPreferences share = getSharedPreferences("Test" + 0, MODE_APPEND);
        SharedPreferences.Editor edit = share.edit();
        edit.putInt("yyy", scrollY);
        edit.apply();

        Intent intent = new Intent(MainActivity.this, Main2Activity.class);
        intent.putExtra("aa", row);
        startActivity(intent);
        finish();
    }

}
