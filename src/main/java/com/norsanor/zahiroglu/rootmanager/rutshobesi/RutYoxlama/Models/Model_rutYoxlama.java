/*
 * Holds the result of one route check as sixteen mutable String fields with a getter and setter
 * for each. It can be created empty and filled through setters, or filled at once by the
 * fifteen-argument constructor. That constructor sets every field except Rutgunu, which stays null
 * until setRutgunu is called. GPS position is kept as a single Gps string here rather than as two
 * separate coordinate fields.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Models;

public class Model_rutYoxlama {

    private String Carikod;
    private String Cariad;
    private String Tamun; //musteri unvani
    private String Mehsulsexs;
    private String Telefon;
    private String Sticker;
    private String Sahe;
    private String Kateqoriya;
    private String Expkodu;
    /**
     * One string for the whole position, taken as a single constructor argument and passed through
     * unchanged.
     */
    private String Gps;
    private String Rayon;
    /**
     * The constructor has no parameter for this field, so it is null unless setRutgunu is called.
     */
    private String Rutgunu;
    private String Qeyd;
    private String Rutmanager;
    private String Tarix_saat;
    private String Tarix_gun;

    /**
     * Every field starts null. Callers that use this constructor must fill the fields they need
     * through the setters.
     */
    public Model_rutYoxlama() {
    }

    /**
     * Parameter order does not match field order: sticker comes third, rayon sixth and tamun
     * seventh. All parameters are Strings, so a swapped pair still compiles and silently lands in
     * the wrong field.
     */
    public Model_rutYoxlama(String carikod, String cariad, String sticker, String mehsulsexs, String telefon, String rayon,
                            String tamun, String sahe, String kateqoriya, String expkodu, String gps, String qeyd,
                            String rutmanager, String tarix_saat, String tarix_gun) {
        Carikod = carikod;
        Cariad = cariad;
        Tamun = tamun;
        Mehsulsexs = mehsulsexs;
        Telefon = telefon;
        Sticker = sticker;
        Sahe = sahe;
        Kateqoriya = kateqoriya;
        Expkodu = expkodu;
        Gps = gps;
        Rayon = rayon;
        Qeyd = qeyd;
        Rutmanager = rutmanager;
        Tarix_saat = tarix_saat;
        Tarix_gun = tarix_gun;
    }

    public String getCarikod() {
        return Carikod;
    }

    public void setCarikod(String carikod) {
        Carikod = carikod;
    }

    public String getCariad() {
        return Cariad;
    }

    public void setCariad(String cariad) {
        Cariad = cariad;
    }

    public String getTamun() {
        return Tamun;
    }

    public void setTamun(String tamun) {
        Tamun = tamun;
    }

    public String getMehsulsexs() {
        return Mehsulsexs;
    }

    public void setMehsulsexs(String mehsulsexs) {
        Mehsulsexs = mehsulsexs;
    }

    public String getTelefon() {
        return Telefon;
    }

    public void setTelefon(String telefon) {
        Telefon = telefon;
    }

    public String getSticker() {
        return Sticker;
    }

    public void setSticker(String sticker) {
        Sticker = sticker;
    }

    public String getSahe() {
        return Sahe;
    }

    public void setSahe(String sahe) {
        Sahe = sahe;
    }

    public String getKateqoriya() {
        return Kateqoriya;
    }

    public void setKateqoriya(String kateqoriya) {
        Kateqoriya = kateqoriya;
    }

    public String getExpkodu() {
        return Expkodu;
    }

    public void setExpkodu(String expkodu) {
        Expkodu = expkodu;
    }

    public String getGps() {
        return Gps;
    }

    public void setGps(String gps) {
        Gps = gps;
    }

    public String getRayon() {
        return Rayon;
    }

    public void setRayon(String rayon) {
        Rayon = rayon;
    }

    public String getRutgunu() {
        return Rutgunu;
    }

    public void setRutgunu(String rutgunu) {
        Rutgunu = rutgunu;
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
}
