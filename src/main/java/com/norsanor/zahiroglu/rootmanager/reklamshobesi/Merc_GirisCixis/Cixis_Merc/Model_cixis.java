/*
 * Holds one visit record as Firebase Realtime Database stores it under MercYoxlama. The
 * no-argument constructor and getter/setter pairs let Firebase map snapshots to objects and back.
 * The database keys follow the getter names, so "girisvxt" is stored without the "a" while
 * "cixisvaxt" keeps it; the query ordering by "cixisvaxt" relies on that spelling.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Cixis_Merc;

public class Model_cixis {
    /**
     * Set only through its setter; the nine-argument constructor never fills it.
     */
    private String rutadi;
    private String cariad;
    private String carikod;
    private String status;
    private String tarix;
    private String giriskonum;
    private String cixiskonum;
    private String girisvxt;
    private String cixisvaxt;
    private String temsilci;
    /**
     * Not part of what the adapter writes. Fragment_Giris_Yoxlama computes it on the client from
     * the entry and exit times and sets it for display.
     */
    private String interval;


    public Model_cixis() {
    }

    /**
     * Fills every field except rutadi and interval, which stay null. The parameter order differs
     * from the field order: cixiskonum comes before cixisvaxt, and giriskonum before girisvxt.
     */
    public Model_cixis(String cariad, String carikod, String cixiskonum, String cixisvaxt, String giriskonum,
                       String girisvxt, String status, String tarix, String temsilci) {
        this.carikod = carikod;
        this.cariad = cariad;
        this.girisvxt = girisvxt;
        this.cixisvaxt = cixisvaxt;
        this.giriskonum = giriskonum;
        this.cixiskonum=cixiskonum;
        this.tarix = tarix;
        this.status = status;
        this.temsilci=temsilci;
    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
    }

    public String getTemsilci() {
        return temsilci;
    }

    public void setTemsilci(String temsilci) {
        this.temsilci = temsilci;
    }

    public String getRutadi() {
        return rutadi;
    }

    public String getGiriskonum() {
        return giriskonum;
    }

    public void setGiriskonum(String giriskonum) {
        this.giriskonum = giriskonum;
    }

    public String getCixiskonum() {
        return cixiskonum;
    }

    public void setCixiskonum(String cixiskonum) {
        this.cixiskonum = cixiskonum;
    }

    public void setRutadi(String rutadi) {
        this.rutadi = rutadi;
    }

    public String getCariad() {
        return cariad;
    }

    public void setCariad(String cariad) {
        this.cariad = cariad;
    }

    public String getCarikod() {
        return carikod;
    }

    public void setCarikod(String carikod) {
        this.carikod = carikod;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTarix() {
        return tarix;
    }

    public void setTarix(String tarix) {
        this.tarix = tarix;
    }

    public String getGirisvxt() {
        return girisvxt;
    }

    public void setGirisvxt(String girisvxt) {
        this.girisvxt = girisvxt;
    }

    public String getCixisvaxt() {
        return cixisvaxt;
    }

    public void setCixisvaxt(String cixisvaxt) {
        this.cixisvaxt = cixisvaxt;
    }
}
