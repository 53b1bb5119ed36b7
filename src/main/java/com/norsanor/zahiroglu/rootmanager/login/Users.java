/*
 * Data record for one user profile, in the shape ProfileActivity writes under Users/<id>. The
 * record has public fields with matching getters and setters plus an empty constructor, which is
 * the form the Firebase database client uses to map objects.
 */
package com.norsanor.zahiroglu.rootmanager.login;

public class Users {
    public  String adsoyad,telefon,sobe,vezife,temsilcikodu,tesdiqkodu,id;

    /**
     * The Firebase client needs this no-argument constructor to create instances when it reads
     * records back.
     */
    public Users(){

    }
    /**
     * The parameter order differs from the field order: telefon comes second, right after adsoyad.
     * Callers must pass values in this order.
     */
    public Users(String adsoyad,String telefon,String sobe,String vezife,String temsilcikodu,String tesdiqkodu,String id){

        this.adsoyad=adsoyad;
        this.vezife=vezife;
        this.sobe=sobe;
        this.telefon=telefon;
        this.temsilcikodu=temsilcikodu;
        this.tesdiqkodu=tesdiqkodu;
        this.id=id;

    }

    public String getAdsoyad() {
        return adsoyad;
    }

    public void setAdsoyad(String adsoyad) {
        this.adsoyad = adsoyad;
    }

    public String getVezife() {
        return vezife;
    }

    public void setVezife(String vezife) {
        this.vezife = vezife;
    }

    public String getSobe() {
        return sobe;
    }

    public void setSobe(String sobe) {
        this.sobe = sobe;
    }

    public String getTelefon() {
        return telefon;
    }

    public void setTelefon(String telefon) {
        this.telefon = telefon;
    }

    public String getTemsilcikodu() {
        return temsilcikodu;
    }

    public void setTemsilcikodu(String temsilcikodu) {
        this.temsilcikodu = temsilcikodu;
    }

    public String getTesdiqkodu() {
        return tesdiqkodu;
    }

    public void setTesdiqkodu(String tesdiqkodu) {
        this.tesdiqkodu = tesdiqkodu;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
