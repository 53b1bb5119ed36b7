/*
 * Carries one check-in record between the lists and the Firebase database: the check-in adapter
 * builds it with the nine-argument constructor and stores it with setValue, which writes each
 * getter's value as a field. The empty constructor and the setters are what Firebase needs to map
 * a snapshot back onto the class. The two-argument form fills only code and name, for the customer
 * rows, and every other field stays null.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Giris_Merc;

public class Model_giriscixis {
    private String cariad;
    private String carikod;
    private String tarix;
    private String rutadi;
    private String status;
    private String temsilci;
    /**
     * No constructor sets interval or rutadi; only their setters fill them.
     */
    private String interval;

    public String getTemsilci() {
        return temsilci;
    }

    public void setTemsilci(String temsilci) {
        this.temsilci = temsilci;
    }

    /**
     * Firebase uses this to create an instance before filling it through the setters.
     */
    public Model_giriscixis() {
    }

    /**
     * Takes the name before the code, the opposite of the two-argument constructor.
     */
    public Model_giriscixis(String cariad, String carikod, String girisvxt,String cixisvaxt, String giriskonum,String cixiskonum, String tarix, String status,String temsilci) {
        this.carikod = carikod;
        this.cariad = cariad;
        this.girisvxt=girisvxt;
        this.cixisvaxt=cixisvaxt;
        this.giriskonum = giriskonum;
        this.cixiskonum=cixiskonum;
        this.tarix = tarix;
        this.status = status;
        this.temsilci=temsilci;
    }

    /**
     * Times are kept as strings in the form the check-in adapter formats them: HH:mm:ss for entry,
     * and "00:00" as the exit placeholder of an open entry.
     */
    private String girisvxt;


    private String cixisvaxt;


    /**
     * Place strings as read from the database's Location node; a fresh check-in stores a
     * placeholder for the exit place.
     */
    private String giriskonum;


    private String cixiskonum;

    /**
     * The code comes first here.
     */
    public Model_giriscixis(String carikod, String cariad) {
        this.carikod = carikod;
        this.cariad = cariad;




    }

    public String getInterval() {
        return interval;
    }

    public void setInterval(String interval) {
        this.interval = interval;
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
