/*
 * Runs a two-choice questionnaire and turns the answers into a single stone result. onCreate
 * builds a fixed table of 20 stones and 39 questions and then shows question 0. Each tap on one of
 * the two option rows passes that option's stone types to sumaPunts, which updates the matching
 * stones in array_stones, and then the next question is shown. After the last answer the code
 * starts loading an interstitial ad through CoverActivity's static field. It then picks at random
 * among the stones that share the highest count and passes that stone, wrapped with Parcels, to
 * ResultActivity under the key "resultatTest". array_stones and count_preg are the only state
 * carried from one tap to the next.
 */
package com.branerix.powerstones;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.branerix.powerstones.Model.Pregunta;
import com.branerix.powerstones.Model.stone;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.util.ArrayList;
import java.util.Random;

import org.parceler.Parcels;

/**
 * Activitat que fa el test
 */

public class TestActivity extends AppCompatActivity implements View.OnClickListener{

    //text opcions i pregunta
    private TextView opcio1;
    private TextView opcio2;
    /**
     * Shows the text of the question at count_preg. The three text views are reused for every
     * question and are only rewritten by prepararPregunta.
     */
    private TextView pregunta;

    /**
     * These are the tappable rows around each option. onClick uses their ids to choose which
     * option's stone types get scored.
     */
    private LinearLayout linear_opcio1;
    private LinearLayout linear_opcio2;


    /**
     * Question table indexed by count_preg. Its length, 39 here, is the only thing that decides
     * when the test ends.
     */
    private Pregunta[] preguntes;
    /**
     * Holds one stone per type, each created with a count of 0. This one array is both the score
     * table that sumaPunts updates and the candidate list scanned for the result, so it has to
     * live for the whole test.
     */
    private stone[] array_stones;

    /**
     * Index of the question on screen, running from 0 up to preguntes.length - 1.
     */
    private int count_preg;

    /**
     * Holds the stones tied for the highest count. It is filled only while the last answer is
     * being processed.
     */
    private ArrayList<stone> resultatTest;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must come before the findViewById calls below, because those look views
        // up in this layout.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.questionary_layout);

        opcio1 = findViewById(R.id.opcio1);
        opcio2 = findViewById(R.id.opcio2);
        pregunta = findViewById(R.id.pregunta);

        linear_opcio1 = findViewById(R.id.liniarOpcio1);
        linear_opcio2 = findViewById(R.id.liniarOpcio2);
        // Both rows share this activity as their listener, and onClick tells them apart by view
        // id.
        linear_opcio1.setOnClickListener(this);
        linear_opcio2.setOnClickListener(this);

        //Creem les stones
        array_stones = new stone[20];
        // Any Tipos_stones value used by a question must have a stone here, or sumaPunts finds no
        // match and scores nothing for it. The 20 types are distinct, so each type matches at most
        // one entry.
        array_stones[0] = new stone(0, R.drawable.jade, stone.Tipos_stones.Jade);
        array_stones[1] = new stone(0, R.drawable.mazonite, stone.Tipos_stones.Mazonite);
        array_stones[2] = new stone(0, R.drawable.malachite, stone.Tipos_stones.Malachite);
        array_stones[3] = new stone(0, R.drawable.amber, stone.Tipos_stones.Amber);
        array_stones[4] = new stone(0, R.drawable.garnet, stone.Tipos_stones.Garnet);
        array_stones[5] = new stone(0, R.drawable.opal, stone.Tipos_stones.Opal);
        array_stones[6] = new stone(0, R.drawable.agate, stone.Tipos_stones.Agate);
        array_stones[7] = new stone(0, R.drawable.moonstone, stone.Tipos_stones.Moonstone);
        array_stones[8] = new stone(0, R.drawable.pink_quartz, stone.Tipos_stones.Pinkquartz);
        array_stones[9] = new stone(0, R.drawable.black_tourmaine, stone.Tipos_stones.Blacktourmaline);
        array_stones[10] = new stone(0, R.drawable.orange_calcite, stone.Tipos_stones.Orangecalcite);
        array_stones[11] = new stone(0, R.drawable.citrine, stone.Tipos_stones.Citrine);
        array_stones[12] = new stone(0, R.drawable.carnelian, stone.Tipos_stones.Carnelian);
        array_stones[13] = new stone(0, R.drawable.cat_eye, stone.Tipos_stones.Cateye);
        array_stones[14] = new stone(0, R.drawable.chalcedony, stone.Tipos_stones.Chalcedony);
        array_stones[15] = new stone(0, R.drawable.green_quartz, stone.Tipos_stones.Green_quartz);
        array_stones[16] = new stone(0, R.drawable.amatista, stone.Tipos_stones.Amethyst);
        array_stones[17] = new stone(0, R.drawable.lapislazuli, stone.Tipos_stones.Lapislazuli);
        array_stones[18] = new stone(0, R.drawable.pirita, stone.Tipos_stones.Pyrite);
        array_stones[19] = new stone(0, R.drawable.hematite, stone.Tipos_stones.Hematite);

        //Creem les preguntes
        preguntes =new Pregunta[39];
        // Across these questions, each of the 20 types appears in exactly two of the first type
        // arrays. Index 1 is the only one that lists two types, Jade and Pyrite. The second type
        // array is empty for every question, so choosing the option built from it adds no points.
        preguntes[0] = new Pregunta(getString(R.string.pregunta1), getString(R.string.pregunta1resposta1), getString(R.string.pregunta1resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Hematite}, new stone.Tipos_stones[]{});
        preguntes[1] = new Pregunta(getString(R.string.pregunta2), getString(R.string.pregunta2resposta1), getString(R.string.pregunta2resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Jade,stone.Tipos_stones.Pyrite}, new stone.Tipos_stones[]{});
        preguntes[2] = new Pregunta(getString(R.string.pregunta3), getString(R.string.pregunta3resposta1), getString(R.string.pregunta3resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Lapislazuli}, new stone.Tipos_stones[]{});
        preguntes[3] = new Pregunta(getString(R.string.pregunta4), getString(R.string.pregunta4resposta1), getString(R.string.pregunta4resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Amethyst}, new stone.Tipos_stones[]{});
        preguntes[4] = new Pregunta(getString(R.string.pregunta5), getString(R.string.pregunta5resposta1), getString(R.string.pregunta5resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Green_quartz}, new stone.Tipos_stones[]{});
        preguntes[5] = new Pregunta(getString(R.string.pregunta6), getString(R.string.pregunta6resposta1), getString(R.string.pregunta6resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Green_quartz}, new stone.Tipos_stones[]{});
        preguntes[6] = new Pregunta(getString(R.string.pregunta7), getString(R.string.pregunta7resposta1), getString(R.string.pregunta7resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Chalcedony}, new stone.Tipos_stones[]{});
        preguntes[7] = new Pregunta(getString(R.string.pregunta8), getString(R.string.pregunta8resposta1), getString(R.string.pregunta8resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Cateye}, new stone.Tipos_stones[]{});
        preguntes[8] = new Pregunta(getString(R.string.pregunta9), getString(R.string.pregunta9resposta1), getString(R.string.pregunta9resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Carnelian}, new stone.Tipos_stones[]{});
        preguntes[9] = new Pregunta(getString(R.string.pregunta10), getString(R.string.pregunta10resposta1), getString(R.string.pregunta10resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Citrine}, new stone.Tipos_stones[]{});
        preguntes[10] = new Pregunta(getString(R.string.pregunta11), getString(R.string.pregunta11resposta1), getString(R.string.pregunta11resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Orangecalcite}, new stone.Tipos_stones[]{});
        preguntes[11] = new Pregunta(getString(R.string.pregunta12), getString(R.string.pregunta12resposta1), getString(R.string.pregunta12resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Blacktourmaline}, new stone.Tipos_stones[]{});
        preguntes[12] = new Pregunta(getString(R.string.pregunta13), getString(R.string.pregunta13resposta1), getString(R.string.pregunta13resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Pinkquartz}, new stone.Tipos_stones[]{});
        preguntes[13] = new Pregunta(getString(R.string.pregunta14), getString(R.string.pregunta14resposta1), getString(R.string.pregunta14resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Moonstone}, new stone.Tipos_stones[]{});
        preguntes[14] = new Pregunta(getString(R.string.pregunta15), getString(R.string.pregunta15resposta1), getString(R.string.pregunta15resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Agate}, new stone.Tipos_stones[]{});
        preguntes[15] = new Pregunta(getString(R.string.pregunta16), getString(R.string.pregunta16resposta1), getString(R.string.pregunta16resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Opal}, new stone.Tipos_stones[]{});
        preguntes[16] = new Pregunta(getString(R.string.pregunta17), getString(R.string.pregunta17resposta1), getString(R.string.pregunta17resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Garnet}, new stone.Tipos_stones[]{});
        preguntes[17] = new Pregunta(getString(R.string.pregunta18), getString(R.string.pregunta18resposta1), getString(R.string.pregunta18resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Amber}, new stone.Tipos_stones[]{});
        preguntes[18] = new Pregunta(getString(R.string.pregunta19), getString(R.string.pregunta19resposta1), getString(R.string.pregunta19resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Jade}, new stone.Tipos_stones[]{});
        preguntes[19] = new Pregunta(getString(R.string.pregunta20), getString(R.string.pregunta20resposta1), getString(R.string.pregunta20resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Hematite}, new stone.Tipos_stones[]{});
        preguntes[20] = new Pregunta(getString(R.string.pregunta21), getString(R.string.pregunta21resposta1), getString(R.string.pregunta21resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Pyrite}, new stone.Tipos_stones[]{});
        preguntes[21] = new Pregunta(getString(R.string.pregunta22), getString(R.string.pregunta22resposta1), getString(R.string.pregunta22resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Lapislazuli}, new stone.Tipos_stones[]{});
        preguntes[22] = new Pregunta(getString(R.string.pregunta23), getString(R.string.pregunta23resposta1), getString(R.string.pregunta23resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Amethyst}, new stone.Tipos_stones[]{});
        preguntes[23] = new Pregunta(getString(R.string.pregunta24), getString(R.string.pregunta24resposta1), getString(R.string.pregunta24resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Chalcedony}, new stone.Tipos_stones[]{});
        preguntes[24] = new Pregunta(getString(R.string.pregunta25), getString(R.string.pregunta25resposta1), getString(R.string.pregunta25resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Cateye}, new stone.Tipos_stones[]{});
        preguntes[25] = new Pregunta(getString(R.string.pregunta26), getString(R.string.pregunta26resposta1), getString(R.string.pregunta26resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Citrine}, new stone.Tipos_stones[]{});
        preguntes[26] = new Pregunta(getString(R.string.pregunta27), getString(R.string.pregunta27resposta1), getString(R.string.pregunta27resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Orangecalcite}, new stone.Tipos_stones[]{});
        preguntes[27] = new Pregunta(getString(R.string.pregunta28), getString(R.string.pregunta28resposta1), getString(R.string.pregunta28resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Blacktourmaline}, new stone.Tipos_stones[]{});
        preguntes[28] = new Pregunta(getString(R.string.pregunta29), getString(R.string.pregunta29resposta1), getString(R.string.pregunta29resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Pinkquartz}, new stone.Tipos_stones[]{});
        preguntes[29] = new Pregunta(getString(R.string.pregunta30), getString(R.string.pregunta30resposta1), getString(R.string.pregunta30resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Moonstone}, new stone.Tipos_stones[]{});
        preguntes[30] = new Pregunta(getString(R.string.pregunta31), getString(R.string.pregunta31resposta1), getString(R.string.pregunta31resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Agate}, new stone.Tipos_stones[]{});
        preguntes[31] = new Pregunta(getString(R.string.pregunta32), getString(R.string.pregunta32resposta1), getString(R.string.pregunta32resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Opal}, new stone.Tipos_stones[]{});
        preguntes[32] = new Pregunta(getString(R.string.pregunta33), getString(R.string.pregunta33resposta1), getString(R.string.pregunta33resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Garnet}, new stone.Tipos_stones[]{});
        preguntes[33] = new Pregunta(getString(R.string.pregunta34), getString(R.string.pregunta34resposta1), getString(R.string.pregunta34resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Amber}, new stone.Tipos_stones[]{});
        preguntes[34] = new Pregunta(getString(R.string.pregunta35), getString(R.string.pregunta35resposta1), getString(R.string.pregunta35resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Malachite}, new stone.Tipos_stones[]{});
        preguntes[35] = new Pregunta(getString(R.string.pregunta36), getString(R.string.pregunta36resposta1), getString(R.string.pregunta36resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Mazonite}, new stone.Tipos_stones[]{});
        preguntes[36] = new Pregunta(getString(R.string.pregunta37), getString(R.string.pregunta37resposta1), getString(R.string.pregunta37resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Carnelian}, new stone.Tipos_stones[]{});
        preguntes[37] = new Pregunta(getString(R.string.pregunta38), getString(R.string.pregunta38resposta1), getString(R.string.pregunta38resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Malachite}, new stone.Tipos_stones[]{});
        preguntes[38] = new Pregunta(getString(R.string.pregunta39), getString(R.string.pregunta39resposta1), getString(R.string.pregunta39resposta2), new stone.Tipos_stones[]{stone.Tipos_stones.Mazonite}, new stone.Tipos_stones[]{});


        //Creem la array de les stones resultat
        resultatTest = new ArrayList<stone>();

        //Preparem la primera pregunta
        count_preg = 0;
        // Shows the first question while every count is still 0.
        prepararPregunta(preguntes[count_preg]);

    }

    /**
     * Ens mostra la pregunta que toca
     * @param pregunta La clase preguntes enviada
     */
    private void prepararPregunta(Pregunta pregunta) {
        //Preparem la pregunta que ens toca
        this.pregunta.setText(pregunta.getStr_pregunta());
        // Only text is changed here, so no listener needs to be set up again between questions.
        this.opcio1.setText(pregunta.getStr_opcio1());
        this.opcio2.setText(pregunta.getStr_opcio2());

    }

    /**
     * Quan es fa click a una opció de les preguntes
     * @param v L'opció premuda
     */
    @Override
    public void onClick(View v) {
        // Scores the tapped option for the question still on screen, before count_preg moves on. A
        // view with any other id scores nothing but still reaches the advance step below.
        switch (v.getId()){
            case R.id.liniarOpcio1:
                sumaPunts(preguntes[count_preg].getOpcio1());
                break;

            case R.id.liniarOpcio2:
                sumaPunts(preguntes[count_preg].getOpcio2());
                break;


        }


        //Comprovem que no és l'ultima pregunta
        if(preguntes.length > count_preg +1){
            //Sí no es la pregunta sumem un i mostrem la nova pregunta
            count_preg++;
            // With 39 questions, taps at count_preg 0 through 37 advance here. The tap on index 38
            // goes to the else branch after that answer has already been scored.
            prepararPregunta(preguntes[count_preg]);
        }else{

            //Sí es l'ultima pregunta mostrem el resultat
            //Prepara l'anunci
            CoverActivity.mInterstitialAd = new InterstitialAd(this);
            CoverActivity.mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
            AdRequest adRequest = new AdRequest.Builder().build();
            // Loading is asynchronous, so the result screen below starts without waiting for the
            // ad. The listener decides afterwards what gets shown.
            CoverActivity.mInterstitialAd.loadAd(adRequest);
            // When the ad loads, the shared interstitial is shown through showInterstitial. When
            // it fails to load, a StartApp ad is shown through the base context instead.
            CoverActivity.mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    showInterstitial();
                }

                @Override
                public void onAdFailedToLoad(int code) {
                    //Inicialitza el anunci Startapp
                    CoverActivity.startAppAd = new StartAppAd(getBaseContext());
                    StartAppAd.showAd(getBaseContext());


                }
            });




            //Calcula el resultat
            int stone_max=0;
            //Agafem la stone AMB MES puntuació
            for (stone stone_temp:array_stones) {
                // stone_max starts at 0. A strictly higher count resets the tie list to just this
                // stone, and an equal count joins it. For example, with Jade (index 0) at 2,
                // Pyrite (index 18) at 2 and all others at 1: Jade sets the max to 2 and the list
                // to [Jade], the stones at 1 are skipped, and Pyrite joins to give [Jade, Pyrite].
                // If every count is 0, each stone equals the starting max, so all 20 become
                // candidates.
                if(stone_temp.getCount() > stone_max){

                    stone_max = stone_temp.getCount();
                    // Clearing drops any stones that were tied at a lower maximum earlier in the
                    // scan.
                    resultatTest.clear();
                    resultatTest.add(stone_temp);

                }
                else{
                    //Si té la mateixa puntuació la guardem al array
                    if(stone_temp.getCount() == stone_max){
                        resultatTest.add(stone_temp);
                    }
                }

            }
            //Ens quedem amb un resultat aleatori entre els possibles resultats
            Random random = new Random();
            // Picks uniformly among the tied stones. For [Jade, Pyrite], nextInt(2) returns 0 or
            // 1. When counts are zero or more, the list is never empty, because the first stone
            // either beats or equals the starting 0.
            int position = random.nextInt(resultatTest.size());
            // This one stone is the only data handed to ResultActivity. The full scores in
            // array_stones are not passed on.
            stone resultatFinal = resultatTest.get(position);

            //Creem la activity que ens mostra el resultat
            Intent calculat = new Intent(this, ResultActivity.class);

            //Li enviem el resultat
            calculat.putExtra("resultatTest", Parcels.wrap(resultatFinal));

            //Iniciem l'activitat
            startActivity(calculat);
            // The test ends with its result, so its last question cannot be answered again.
            finish();

        }

    }

    /**
     * Suma els punts al objecte de la pedra corresponent segons les preguntes
     * @param punts_pedra Array de tipus enumerat que conté els punts que se li sumaran a les respectives pedres
     */
    private void sumaPunts(stone.Tipos_stones[] punts_pedra){

        //Recorrem l'array de stones que ens envien (normalment només una, però per si de cas mes de una)
        for (stone.Tipos_stones stone_pregunta:punts_pedra) {

            //Declarem el boolea que aturara el bucle un cop hagi trobat la pedra que toca
            boolean trobat=false;
            int  i=0;
            // Linear search over array_stones by type that stops at the first match. A type listed
            // twice in punts_pedra is searched twice, so setCount runs twice. A type with no stone
            // here runs to the end of the array and changes nothing.
            while(trobat==false && array_stones.length > i){

                //Recorrem l'array de les nostres pedres i la compara amb la que toca sumar
                if(stone_pregunta == array_stones[i].getNom()){

                    //Sumem un punt a la stone corresponent
                    array_stones[i].setCount();
                    //Deixam de donar tombs al bucle ja que no toca mes
                    trobat= true;
                }else{
                    //Seguim mirant per trobar la stone
                    i++;
                }

            }

        }


    }

    /**
     * Called from onAdLoaded. The isLoaded check means show() runs only when the shared
     * interstitial reports a loaded ad.
     */
    private void showInterstitial() {
        if (CoverActivity.mInterstitialAd.isLoaded()) {
            CoverActivity.mInterstitialAd.show();
        }
    }
}
