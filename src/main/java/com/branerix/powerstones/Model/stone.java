/*
 * Plain data holder for one stone entry: a count, an image value and a Tipos_stones kind. It is
 * marked for Parceler, so stone$$Parcelable in the same package copies its package-private fields
 * straight into and out of a Parcel. The nested enum ties each kind to a string resource id.
 */
package com.branerix.powerstones.Model;

import com.branerix.powerstones.R;

import org.parceler.Parcel;

@Parcel
public class stone {
    int count;
    int img;
    Tipos_stones nom;

    /**
     * stone$$Parcelable.read calls this no-argument constructor and then assigns the fields
     * itself.
     */
    public stone(){}
    public stone(int count ,int img, Tipos_stones nom) {
        this.count =count;
        this.img = img;
        this.nom = nom;
    }

    public int getCount() {
        return count;
    }

    /**
     * Takes no value: each call adds one, so a stone built with count 2 reports 3 afterwards.
     */
    public void setCount() {
        this.count ++;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public Tipos_stones getNom() {
        return nom;
    }

    public void setNom(Tipos_stones nom) {
        this.nom = nom;
    }

    public enum Tipos_stones
    {
        Jade(R.string.Jade_title_name),
        Mazonite(R.string.Mazonite_title_name),
        Malachite(R.string.Malachite_title_name),
        Amber(R.string.Amber_title_name),
        Garnet(R.string.Garnet_title_name),
        Opal(R.string.Opal_title_name),
        Agate(R.string.Agate_title_name),
        Moonstone(R.string.Moonstone_title_name),
        Pinkquartz(R.string.Pink_quartz_title_name),
        Blacktourmaline(R.string.Black_tourmaline_title_name),
        Orangecalcite(R.string.Orange_calcite_title_name),
        Citrine(R.string.Citrine_title_name),
        Cateye(R.string.Cat_eye_title_name),
        Amethyst(R.string.Amethyst_title_name),
        Pyrite(R.string.Pyrite_title_name),
        Carnelian(R.string.Carnelian_title_name),
        Hematite(R.string.Hematite_title_name),
        Lapislazuli(R.string.Lapislazuli_title_name),
        Chalcedony(R.string.Chalcedony_title_name),
        Green_quartz(R.string.Green_quartz_title_name);

        /**
         * Constants are parceled by name(), so renaming one makes parcels that hold the old name
         * fail to read. Reordering the constants does not affect this.
         */
        private int idString;
        Tipos_stones(int idString)
        {
            this.idString=idString;
        }

        public int getIdString()
        {
            return idString;
        }
    }
}
