/*
 * Acts as the start screen. On API 23 and later it asks for external storage write permission,
 * starts loading an AdMob interstitial, initialises StartApp and shows its splash, then wires
 * three buttons to IntroductionActivity, TestActivity and MainActivity. The interstitial and the
 * StartApp ad live in public static fields that MainActivity also reassigns and reads, so both
 * screens share them. adloaded is set by the interstitial's load callback and decides, on the
 * introduction button only, which ad network's ad is shown.
 */
package com.branerix.powerstones;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.ads.splash.SplashConfig;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

public class CoverActivity extends AppCompatActivity{

    private ImageButton imgButton1, imgButton2, imgButton3;
    private TextView textView;
    /**
     * Request code sent with the storage permission request in onCreate.
     */
    private final static int requestcode = 33;
    /**
     * Starts false and becomes true only in the interstitial listener's onAdLoaded callback below.
     */
    boolean adloaded = false;
    /**
     * Shared with MainActivity, which assigns a new interstitial to this field each time a card is
     * selected.
     */
    public static InterstitialAd mInterstitialAd;
    public static StartAppAd startAppAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cover_activity);

        //comprovació de permisos
        int currentapiVersion = android.os.Build.VERSION.SDK_INT;
        // Runtime permission requests exist only from API 23 (M); on older versions the permission
        // comes from the manifest at install, so the request is skipped.
        if (currentapiVersion >= android.os.Build.VERSION_CODES.M)
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
            {
                requestPermissions(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                        requestcode);

            }

        ///anuncis
        mInterstitialAd = new InterstitialAd(getBaseContext());
        startAppAd = new StartAppAd(getBaseContext());
        mInterstitialAd.setAdUnitId("YOUR_ADMOB_COVER_INTERSTITIAL_AD_UNIT_ID");
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {

            @Override
            public void onAdLoaded() {
                adloaded = true;
            }
        });

        //anuncios
        StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
        StartAppAd.showSplash(this, savedInstanceState,
                new SplashConfig()
                        .setTheme(SplashConfig.Theme.SKY)
                        .setAppName("Power stones test")
                        .setLogo(R.drawable.logo)
                        .setOrientation(SplashConfig.Orientation.PORTRAIT)
        );
        // The instance kept for onBackPressed is created with the activity as context, after
        // StartAppSDK.init and the splash call.
        startAppAd = new StartAppAd(this);

        //views
        textView = findViewById(R.id.titol);

        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/Arizonia-Regular.ttf");
        textView.setTypeface(myTypeface);
        imgButton1 = findViewById(R.id.button_introduction);
        imgButton2 = findViewById(R.id.button_fes_el_test);
        imgButton3 = findViewById(R.id.button_valoracio);

        //button listeners
        imgButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getBaseContext(), IntroductionActivity.class);
                // Shows the AdMob interstitial if its load callback has fired, otherwise falls
                // back to a StartApp ad. In both cases startActivity runs immediately afterwards
                // without waiting for the ad to close.
                if (adloaded==true){
                    showInterstitial();
                }
                else {
                    StartAppAd.showAd(getBaseContext());
                }
                startActivity(intent);
            }
        });


        imgButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getBaseContext(), TestActivity.class);
                startActivity(intent);
            }
        });
        imgButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent(getBaseContext(), MainActivity.class);
                startActivity(intent);
            }
        });

    }

    @Override
    public void onRequestPermissionsResult(int requestCode,  String permissions[], int[] grantResults) {
        // Checks only the first result on each pass, so with one denied permission in grantResults
        // exactly one toast appears, and with two entries and the first denied, two toasts appear.
        for (int grantResult : grantResults) {
            if (grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                Toast.makeText(this, R.string.permision_denied, Toast.LENGTH_SHORT).show();
            }
        }

    }
    @Override
    public void onBackPressed() {
        // Passes the back press to the StartApp ad object before the default handling, which
        // finishes the activity.
        startAppAd.onBackPressed();
        super.onBackPressed();
    }
    /**
     * Shows the interstitial only when isLoaded reports true; otherwise the call does nothing.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }

}
