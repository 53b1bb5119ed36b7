/*
 * Plain record for one user under Users/<id>, read and written by Firebase through its public
 * fields and accessors.
 */
package com.norsanor.zahiroglu.rootmanager.adminpanel;

import java.util.HashMap;
import java.util.Map;

public class Users_admin {

    /**
     * Field and accessor names are the database keys.
     */
    public String adsoyad, vezife, telefon, temsilcikodu, tesdiqkodu, id,sobe;


    /**
     * Firebase needs this no-argument constructor to build instances in getValue.
     */
    public Users_admin() {
    }

    public Users_admin(String adsoyad,int d ){

    }

    /**
     * Argument order differs from the field declaration: telefon comes second and sobe third. So
     * new Users_admin("A", "555", "Satış Şöbəsi", ...) sets telefon to "555" and sobe to "Satış
     * Şöbəsi". tesdiqkodu is the sixth argument.
     */
    public Users_admin(String adsoyad,String telefon,String sobe,String vezife,String temsilcikodu,String tesdiqkodu,String id) {
        this.adsoyad        = adsoyad;
        this.vezife         = vezife;
        this.sobe           = sobe;
        this.telefon        = telefon;
        this.temsilcikodu   = temsilcikodu;
        this.tesdiqkodu     = tesdiqkodu;
        this.id             = id;




    }

    /**
     * Builds a map keyed by field name for adsoyad, vezife, telefon, temsilcikodu, tesdiqkodu and
     * id.
     */
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put("adsoyad", adsoyad);
        result.put("vezife", vezife);
        result.put("telefon", telefon);
        result.put("temsilcikodu", temsilcikodu);
        result.put("tesdiqkodu", tesdiqkodu);
        result.put("id", id);
        return result;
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
