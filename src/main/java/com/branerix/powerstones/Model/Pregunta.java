/*
 * Holds one prompt string and two option strings, each option paired with an array of Tipos_stones
 * values. The constructor sets all five fields together, and each field can later be read or
 * replaced through its own getter and setter, with no checks or copying.
 */
package com.branerix.powerstones.Model;

import com.branerix.powerstones.Model.stone.Tipos_stones;

public class Pregunta {
    String str_pregunta;
    String str_opcio1;
    String str_opcio2;
    /**
     * Both arrays are kept by reference, so a caller that changes the array it passed in or got
     * back also changes this object. Null and empty arrays are accepted as given.
     */
    Tipos_stones [] opcio1;
    Tipos_stones [] opcio2;

    public Pregunta(String str_pregunta,String str_opcio1,String str_opcio2, Tipos_stones [] opcio1,Tipos_stones [] opcio2)
    {
        this.str_pregunta=str_pregunta;
        this.str_opcio1=str_opcio1;
        this.str_opcio2=str_opcio2;
        this.opcio1=opcio1;
        this.opcio2=opcio2;
    }

    public String getStr_pregunta() {
        return str_pregunta;
    }

    public void setStr_pregunta(String str_pregunta) {
        this.str_pregunta = str_pregunta;
    }

    public String getStr_opcio1() {
        return str_opcio1;
    }

    public void setStr_opcio1(String str_opcio1) {
        this.str_opcio1 = str_opcio1;
    }

    public String getStr_opcio2() {
        return str_opcio2;
    }

    public void setStr_opcio2(String str_opcio2) {
        this.str_opcio2 = str_opcio2;
    }

    public Tipos_stones[] getOpcio1() {
        return opcio1;
    }

    public void setOpcio1(Tipos_stones[] opcio1) {
        this.opcio1 = opcio1;
    }

    public Tipos_stones[] getOpcio2() {
        return opcio2;
    }

    public void setOpcio2(Tipos_stones[] opcio2) {
        this.opcio2 = opcio2;
    }
}
