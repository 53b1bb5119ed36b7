/*
 * Holds one sales detail row as strings: the customer code and name, net sales, zaymal and tarix,
 * all set by the constructor. rutadi is left null by the constructor and is filled only through
 * setRutadi. Net sales and zaymal stay text here and are parsed to numbers by the adapter when
 * shown.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.SatisDetaylari;

public class Model_satisDetay {
    private String netsatis;
    private String carikod;
    private String cariad;
    private String rutadi;
    private String zaymal;
    private String tarix;

    /**
     * The parameters come in the order code, name, net sales, zaymal, tarix, which differs from
     * the order of the field declarations, and callers must pass values in this order.
     */
    public Model_satisDetay(String carikod, String cariad, String netsatis, String zaymal,String tarix) {
        this.cariad = cariad;
        this.carikod = carikod;
        this.netsatis= netsatis;
        this.zaymal= zaymal;
        this.tarix= tarix;

    }

    public String getNetsatis() {
        return netsatis;
    }

    public void setNetsatis(String netsatis) {
        this.netsatis = netsatis;
    }

    public String getCarikod() {
        return carikod;
    }

    public void setCarikod(String carikod) {
        this.carikod = carikod;
    }

    public String getCariad() {
        return cariad;
    }

    public void setCariad(String cariad) {
        this.cariad = cariad;
    }

    public String getRutadi() {
        return rutadi;
    }

    public void setRutadi(String rutadi) {
        this.rutadi = rutadi;
    }

    public String getZaymal() {
        return zaymal;
    }

    public void setZaymal(String zaymal) {
        this.zaymal = zaymal;
    }

    public String getTarix() {
        return tarix;
    }

    public void setTarix(String tarix) {
        this.tarix = tarix;
    }
}
