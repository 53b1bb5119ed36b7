/*
 * Holds one record as text fields, which the adapter binds to a list row and forwards to other
 * screens. Fields are public and also have getters and setters, so values can change after
 * construction. Nothing checks or converts them.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri;

public class Model_Reklam_musteriduzlisleri {
    /**
     * netsatis and qaytarma are kept as text and parsed as numbers only when the adapter displays
     * them.
     */
    public String  rutadi,mercadi,carikod,cariad,netsatis,qaytarma,gun2,gun3,gun4,gun5,gun6,bazar,expeditor,id;
    /**
     * Parameter order differs from field order, with id first and expeditor last; every argument
     * is stored as given, nulls included.
     */
    public Model_Reklam_musteriduzlisleri(String id,String rutadi,String mercadi,String carikod,String cariad,String netsatis,String qaytarma,String gun2,String gun3,String gun4,String gun5,String gun6,String bazar,String expeditor ) {
        this.id=id;
        this.rutadi=rutadi;
        this.mercadi=mercadi;
        this.carikod=carikod;
        this.cariad=cariad;
        this.netsatis=netsatis;
        this.qaytarma=qaytarma;
        this.gun2=gun2;
        this.gun3=gun3;
        this.gun4=gun4;
        this.gun5=gun5;
        this.gun6=gun6;
        this.bazar=bazar;
        this.expeditor=expeditor;
    }

    /**
     * Sets only rutadi and leaves every other field null, while the adapter's getView expects
     * netsatis, qaytarma and the day flags to be set.
     */
    public Model_Reklam_musteriduzlisleri(String rutadi) {
        this.rutadi = rutadi;
    }

    /**
     * The adapter neither shows id nor passes it to other screens.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRutadi() {
        return rutadi;
    }
    public void setRutadi(String rutadi) {
        this.rutadi=rutadi;
    }

    public String getMercadi() {
        return mercadi;
    }

    public void setMercadi(String mercadi) {
        this.mercadi = mercadi;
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

    public String getNetsatis() {
        return netsatis;
    }

    public void setNetsatis(String netsatis) {
        this.netsatis = netsatis;
    }

    public String getQaytarma() {
        return qaytarma;
    }

    public void setQaytarma(String qaytarma) {
        this.qaytarma = qaytarma;
    }

    /**
     * Returns the raw flag; the adapter shows this day's label only when the flag equals "1".
     */
    public String getGun2() {
        return gun2;
    }

    public void setGun2(String gun2) {
        this.gun2 = gun2;
    }

    public String getGun3() {
        return gun3;
    }

    public void setGun3(String gun3) {
        this.gun3 = gun3;
    }

    public String getGun4() {
        return gun4;
    }

    public void setGun4(String gun4) {
        this.gun4 = gun4;
    }

    public String getGun5() {
        return gun5;
    }

    public void setGun5(String gun5) {
        this.gun5 = gun5;
    }

    public String getGun6() {
        return gun6;
    }

    public void setGun6(String gun6) {
        this.gun6 = gun6;
    }

    /**
     * bazar is the seventh day flag, read and compared the same way as gun2 to gun6.
     */
    public String getBazar() {
        return bazar;
    }

    public void setBazar(String bazar) {
        this.bazar = bazar;
    }

    /**
     * The adapter shows this as plain text in the row's exp label.
     */
    public String getExpeditor() {
        return expeditor;
    }

    public void setExpeditor(String expeditor) {
        this.expeditor = expeditor;
    }
}
