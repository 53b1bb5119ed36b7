/*
 * Holds one route-task record as mutable String fields, filled by one of two constructors that set
 * different subsets of them. The sixteen-argument constructor sets id, Bolgekodu, Gpseynilik,
 * Qaliq and Rutgunu but leaves Qeyd, Rutmanager, Tarix_saat and Tarix_gun null. The
 * fifteen-argument constructor does the reverse for those groups. Fields a constructor skips can
 * be set later through the setters. toString joins only Carikod and Cariad, so any view that shows
 * the object through toString sees just those two values.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Models;

public class Model_RutTapsiriq {


    /**
     * Parameters follow field order: id first, then carikod, cariad, tamun and so on down to
     * rutgunu. Qeyd, Rutmanager, Tarix_saat and Tarix_gun are not parameters, so they stay null
     * until their setters run.
     */
    public Model_RutTapsiriq(String id, String carikod, String cariad, String tamun,
                             String mehsulsexs, String telefon, String sticker,
                             String sahe, String kateqoriya, String bolgekodu,
                             String expkodu, String gpsuzunluq, String gpseynilik,
                             String qaliq, String rayon, String rutgunu) {
        this.id = id;
        Carikod = carikod;
        Cariad = cariad;
        Tamun = tamun;
        Mehsulsexs = mehsulsexs;
        Telefon = telefon;
        Sticker = sticker;
        Sahe = sahe;
        Kateqoriya = kateqoriya;
        Bolgekodu = bolgekodu;
        Expkodu = expkodu;
        Gpsuzunluq = gpsuzunluq;
        Gpseynilik = gpseynilik;
        Qaliq = qaliq;
        Rayon = rayon;
        this.Rutgunu = rutgunu;
    }

    /**
     * Parameter order differs from field order: sticker comes before mehsulsexs, rayon is sixth
     * and tamun seventh. Every parameter is a String, so the compiler cannot catch two swapped
     * arguments. This constructor leaves id, Bolgekodu, Gpseynilik, Qaliq and Rutgunu null.
     */
    public Model_RutTapsiriq(String carikod, String cariad, String sticker, String mehsulsexs, String telefon,
                             String rayon, String tamun, String sahe, String kateqoriya, String expkodu,
                             String gpsuzunluq, String qeyd, String rutmanager,
                             String tarix_saat, String tarix_gun) {
        Carikod = carikod;
        Cariad = cariad;
        Tamun = tamun;
        Mehsulsexs = mehsulsexs;
        Telefon = telefon;
        Sticker = sticker;
        Sahe = sahe;
        Kateqoriya = kateqoriya;
        Expkodu = expkodu;
        Gpsuzunluq = gpsuzunluq;
        Rayon = rayon;
        Qeyd = qeyd;
        Rutmanager = rutmanager;
        Tarix_saat = tarix_saat;
        Tarix_gun = tarix_gun;
    }

    public String getQeyd() {
        return Qeyd;
    }

    public void setQeyd(String qeyd) {
        Qeyd = qeyd;
    }

    public String getRutmanager() {
        return Rutmanager;
    }

    public void setRutmanager(String rutmanager) {
        Rutmanager = rutmanager;
    }

    public String getTarix_saat() {
        return Tarix_saat;
    }

    public void setTarix_saat(String tarix_saat) {
        Tarix_saat = tarix_saat;
    }

    public String getTarix_gun() {
        return Tarix_gun;
    }

    public void setTarix_gun(String tarix_gun) {
        Tarix_gun = tarix_gun;
    }


    /**
     * Only the sixteen-argument constructor or setId gives this a value; the other constructor
     * leaves it null.
     */
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    private String Carikod;

    public String getCarikod() {
        return Carikod;
    }

    public void setCarikod(String carikod) {
        Carikod = carikod;
    }

    private String Cariad;

    public String getCariad() {
        return Cariad;
    }

    public void setCariad(String cariad) {
        Cariad = cariad;
    }

    private String Tamun;  //musteri unvani

    public String getTamun() {
        return Tamun;
    }

    public void setTamun(String tamun) {
        Tamun = tamun;
    }

    private String Mehsulsexs;

    public String getMehsulsexs() {
        return Mehsulsexs;
    }

    public void setMehsulsexs(String mehsulsexs) {
        Mehsulsexs = mehsulsexs;
    }

    private String Telefon;

    public String getTelefon() {
        return Telefon;
    }

    public void setTelefon(String telefon) {
        Telefon = telefon;
    }

    private String Sticker;

    public String getSticker() {
        return Sticker;
    }

    public void setSticker(String sticker) {
        Sticker = sticker;
    }

    private String Sahe;

    public String getSahe() {
        return Sahe;
    }

    public void setSahe(String sahe) {
        Sahe = sahe;
    }

    private String Kateqoriya;

    public String getKateqoriya() {
        return Kateqoriya;
    }

    public void setKateqoriya(String kateqoriya) {
        Kateqoriya = kateqoriya;
    }

    /**
     * Set only by the sixteen-argument constructor or its setter.
     */
    private String Bolgekodu;

    public String getBolgekodu() {
        return Bolgekodu;
    }

    public void setBolgekodu(String bolgekodu) {
        Bolgekodu = bolgekodu;
    }

    private String Expkodu;

    public String getExpkodu() {
        return Expkodu;
    }

    public void setExpkodu(String expkodu) {
        Expkodu = expkodu;
    }


    private String Gpsuzunluq; // gps uzunluq

    public String getGpsuzunluq() {
        return Gpsuzunluq;
    }

    public void setGpsuzunluq(String gpsuzunluq) {
        Gpsuzunluq = gpsuzunluq;
    }

    private String Gpseynilik;// gps eyniliyi

    public String getGpseynilik() {
        return Gpseynilik;
    }

    public void setGpseynilik(String gpseynilik) {
        Gpseynilik = gpseynilik;
    }

    /**
     * Set only by the sixteen-argument constructor or its setter; the second constructor has no
     * qaliq parameter.
     */
    private String Qaliq;

    public String getQaliq() {
        return Qaliq;
    }

    public void setQaliq(String qaliq) {
        Qaliq = qaliq;
    }

    private String Rayon;

    public String getRayon() {
        return Rayon;
    }

    public void setRayon(String rayon) {
        Rayon = rayon;
    }

    /**
     * Set only by the sixteen-argument constructor or setRutgunu.
     */
    private String Rutgunu;

    public String getRutgunu() {
        return Rutgunu;
    }

    public void setRutgunu(String rutgunu) {
        Rutgunu = rutgunu;
    }

    @Override
    public String toString() {

        // A null field prints as the text "null": Carikod "A12" with Cariad unset gives "A12
        // null".
        return Carikod + " " + Cariad;
    }

    /**
     * These four fields are filled only by the fifteen-argument constructor or their setters.
     */
    private String Qeyd;
    private String Rutmanager;
    private String Tarix_saat;
    private String Tarix_gun;
}
