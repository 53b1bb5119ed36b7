/*
 * Plain holder for one row of Adapter_Reklam_MercSiyahi, with every value kept as a String exactly
 * as passed to the constructor or setters.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.Komekci_claslar;

public class Model_MercSiyahi {

    private String id;
    private String rutadi;
    private String mercad;
    /**
     * Kept as text, but the adapter parses this and qaytarma with Double.parseDouble, so both must
     * hold numeric text such as "1500.5".
     */
    private String netsatis;
    private String qaytarma;
    private String snsayi;


    public Model_MercSiyahi(String id, String rutadi, String mercad, String netsatis, String qaytarma, String snsayi){

        this.id=id;
        this.rutadi=rutadi;
        this.mercad=mercad;
        this.netsatis=netsatis;
        this.qaytarma=qaytarma;
        this.snsayi=snsayi;
    }

    /**
     * Leaves every field null, so such a row fails at the adapter's parsing of the amounts unless
     * they are set first.
     */
    public Model_MercSiyahi(){

    }


    public String getRutadi() {
        return rutadi;
    }

    public void setRutadi(String stm) {
        this.rutadi = stm;
    }

    public String getMercad() {
        return mercad;
    }

    public void setMercad(String mercad) {
        this.mercad = mercad;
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

    public String getSnsayi() {
        return snsayi;
    }

    public void setSnsayi(String snsayi) {
        this.snsayi = snsayi;
    }
}
