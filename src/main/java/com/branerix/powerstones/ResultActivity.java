package com.branerix.powerstones;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.branerix.powerstones.Model.stone;

import java.io.ByteArrayOutputStream;

import org.parceler.Parcels;

/**
 * Activitat que mostra el resultat del tes de la energia.
 */
public class ResultActivity extends AppCompatActivity implements View.OnClickListener{

    private stone stoneFinal;
    private ImageView compartirView;
    private ImageView img;
    private TextView nom_personalitat;
    private TextView titol;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result_layout);

        //Apliquem la font de la aplicació
        nom_personalitat = findViewById(R.id.text_resultat_final);
        titol = findViewById(R.id.text_resultat_final_titol);
        Typeface myTypeface = Typeface.createFromAsset(getAssets(), "font/blackjack.otf");
        nom_personalitat.setTypeface(myTypeface);
        titol.setTypeface(myTypeface);

        //Obtenim la imatge d'aquesta pedra
        img = findViewById(R.id.img_resultat_final);

        //Ens guardem la pedra resultat del intent
        stoneFinal = Parcels.unwrap(getIntent().getParcelableExtra("resultatTest"));

        //Agafem el icona per compartir i en fem click
        compartirView = findViewById(R.id.image_compartir);
        compartirView.setOnClickListener(this);

        //Aplicar l'animació de la imatge
        Animation anim = AnimationUtils.loadAnimation(this, R.anim.transparentar);
        // reset() rewinds the animation so it always plays from its first frame.
        anim.reset();
        img.startAnimation(anim);

        // stoneFinal comes from the "resultatTest" extra written by TestActivity. A null stone or
        // a bad resource id throws here and is only logged, so the screen keeps the layout's
        // defaults.
        try {
            //LLença un error sino troba la imatge
            img.setImageResource(stoneFinal.getImg());

            // getNom() gives a stone type whose getIdString() is a string resource id, so the
            // shown name follows the device language.
            String nomResultat = getResources().getString(stoneFinal.getNom().getIdString());

            //Posem el nom del resultat
            nom_personalitat.setText(nomResultat);

        }catch (Exception e){
            //sino captura l'excepcio
            e.printStackTrace();
        }

    }

    /**
     * Quan es preme la icona de compartir es desencadena un intend que mostra les diferents apliaciones que poden gestionar un missatge amb imatge
     * @param v La icona de compartir
     */
    @Override
    public void onClick(View v) {
        Bitmap bm = BitmapFactory.decodeResource(getResources(), stoneFinal.getImg());

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("image/*");
        i.putExtra(Intent.EXTRA_TEXT, getString(stoneFinal.getNom().getIdString()) + " " + getString(R.string.compartir_frase) + " " + getString(R.string.app_name) + " https://play.google.com/store/apps/details?id=com.branerix.powerstones");

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bm.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        // insertImage adds the bitmap to the shared image store and returns a content Uri string
        // that the receiving app can open. Every share adds one more entry there. It returns null
        // when the store refuses the image, and then only the text is shared.
        String path = MediaStore.Images.Media.insertImage(getBaseContext().getContentResolver(), bm, "Title", null);
        if (path != null) {
            Uri imageUri = Uri.parse(path);
            i.putExtra(Intent.EXTRA_STREAM, imageUri);
        }
        startActivity(Intent.createChooser(i, "Select"));

    }
    /**
     * Controla que fa el boton fisic del movil.
     * S'agafa o bé el del sistema android (en els mòbils que el tenen) o bé la tecla d'<- en els telefons que no ho tenen.
     * @param keyCode El codi de la tecla preemuda
     * @param event L'event que s'ha generat.
     * @return Diem si s'ha fet o no el canvi d'activitat.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back returns to CoverActivity instead of the test. CLEAR_TOP drops anything above an
        // existing CoverActivity, finish() closes this screen, and returning true stops the
        // default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent inter = new Intent(getBaseContext(), CoverActivity.class);
            inter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(inter);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
