/*
 * Shows the introduction screen from introduction_layout and applies two bundled fonts: Arizonia
 * to the title and cac_champagne to the first description.
 */
package com.branerix.powerstones;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class IntroductionActivity extends AppCompatActivity {
    private TextView textView;
    private TextView descripcio1;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.introduction_layout);

        //views
        textView = findViewById(R.id.titol);
        descripcio1 = findViewById(R.id.descripcio1);

        //font
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/Arizonia-Regular.ttf");
        textView.setTypeface(myTypeface);
        final Typeface myTypeface2 = Typeface.createFromAsset(getAssets(), "font/cac_champagne.ttf");
        descripcio1.setTypeface(myTypeface2);

    }


}
