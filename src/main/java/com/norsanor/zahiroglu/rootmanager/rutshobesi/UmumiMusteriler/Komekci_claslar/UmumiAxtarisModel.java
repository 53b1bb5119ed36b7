/*
 * Holds one customer record as public String fields, each also exposed through a getter and
 * setter. Three constructors fill different subsets of fields, and any field a constructor does
 * not take stays null. UmumiMusAdapter reads these objects through the getters to fill its rows.
 * Its filter calls toUpperCase on Cariad, Carikod and Sticker, so any object in that adapter needs
 * those three fields non-null before a non-empty search runs. toString returns only Carikod and
 * Cariad joined by a space.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Komekci_claslar;

public class UmumiAxtarisModel  {


    /**
     * The fields are public, so direct access and the getters read the same value. Any code may
     * change them without going through a setter.
     */
    public String Carikod;

    /**
     * Takes cariad first and carikod second, the opposite of the other constructors. Every other
     * field stays null, including Sticker, so an object built here needs setSticker before
     * UmumiMusAdapter filters on it.
     */
    public UmumiAxtarisModel(String cariad, String carikod) {

        Cariad = cariad;
        Carikod = carikod;
    }

    /**
     * Argument order: carikod, cariad, sticker, qaliq, telefon, gpseynilik, gpsuzunluq, voun,
     * tamun, sahe, rayon, kateqoriya. All are Strings, so a swap still compiles. id, Mehsulsexs,
     * Bolgekodu, Expkodu and the six Rutgunu fields stay null.
     */
    public UmumiAxtarisModel(String carikod, String cariad,
                             String sticker, String qaliq,
                             String telefon, String gpseynilik,
                             String gpsuzunluq, String voun,
                             String tamun, String sahe,
                             String rayon, String kateqoriya) {
        Carikod = carikod;
        Cariad = cariad;
        Tamun = tamun;
        Telefon = telefon;
        Sticker = sticker;
        Sahe = sahe;
        Kateqoriya = kateqoriya;
        Gpsuzunluq = gpsuzunluq;
        Gpseynilik = gpseynilik;
        Voun = voun;
        Qaliq = qaliq;
        Rayon = rayon;
    }

    public String getCarikod() {
        return Carikod;
    }

    public void setCarikod(String carikod) {
        Carikod = carikod;
    }

    public String Cariad;

    public String getCariad() {
        return Cariad;
    }

    public void setCariad(String cariad) {
        Cariad = cariad;
    }

    public String Tamun;  //musteri unvani

    public String getTamun() {
        return Tamun;
    }

    public void setTamun(String tamun) {
        Tamun = tamun;
    }

    public String Mehsulsexs;

    public String getMehsulsexs() {
        return Mehsulsexs;
    }

    public void setMehsulsexs(String mehsulsexs) {
        Mehsulsexs = mehsulsexs;
    }

    public String Telefon;

    public String getTelefon() {
        return Telefon;
    }

    public void setTelefon(String telefon) {
        Telefon = telefon;
    }

    /**
     * Only this constructor sets every field, including id, Bolgekodu, Expkodu, Mehsulsexs and all
     * six Rutgunu fields. The first sixteen parameters follow field order from id through rayon.
     */
    public UmumiAxtarisModel(String id, String carikod, String cariad,
                             String tamun, String mehsulsexs, String telefon,
                             String sticker, String sahe, String kateqoriya,
                             String bolgekodu, String expkodu, String gpsuzunluq,
                             String gpseynilik, String voun, String qaliq,
                             String rayon,String RutgunuBir, String RutgunuIki, String RutgunuUc,
                             String RutgunuDort, String RutgunuBes,String RutgunuAlti
                             ) {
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
        Voun = voun;
        Qaliq = qaliq;
        Rayon = rayon;
       this.RutgunuBir = RutgunuBir;
       this.RutgunuIki = RutgunuIki;
       this.RutgunuUc = RutgunuUc;
       this.RutgunuDort = RutgunuDort;
       this.RutgunuBes = RutgunuBes;
       this.RutgunuAlti = RutgunuAlti;
    }

    public String Sticker;

    public String getSticker() {
        return Sticker;
    }

    public void setSticker(String sticker) {
        Sticker = sticker;
    }

    public String Sahe;

    public String getSahe() {
        return Sahe;
    }

    public void setSahe(String sahe) {
        Sahe = sahe;
    }

    public String Kateqoriya;

    public String getKateqoriya() {
        return Kateqoriya;
    }

    public void setKateqoriya(String kateqoriya) {
        Kateqoriya = kateqoriya;
    }

    /**
     * Filled only by the twenty-two-argument constructor or setBolgekodu.
     */
    public String Bolgekodu;

    public String getBolgekodu() {
        return Bolgekodu;
    }

    public void setBolgekodu(String bolgekodu) {
        Bolgekodu = bolgekodu;
    }

    /**
     * Filled only by the twenty-two-argument constructor or setExpkodu. The adapter writes it into
     * a row view, so a model from the other constructors shows no value there.
     */
    public String Expkodu;

    public String getExpkodu() {
        return Expkodu;
    }

    public void setExpkodu(String expkodu) {
        Expkodu = expkodu;
    }

    public String Gpsuzunluq;

    public String getGpsuzunluq() {
        return Gpsuzunluq;
    }

    public void setGpsuzunluq(String gpsuzunluq) {
        Gpsuzunluq = gpsuzunluq;
    }

    public String Gpseynilik;

    public String getGpseynilik() {
        return Gpseynilik;
    }

    public void setGpseynilik(String gpseynilik) {
        Gpseynilik = gpseynilik;
    }

    public String Voun;

    public String getVoun() {
        return Voun;
    }

    public void setVoun(String voun) {
        Voun = voun;
    }

    public String Qaliq;

    public String getQaliq() {
        return Qaliq;
    }

    public void setQaliq(String qaliq) {
        Qaliq = qaliq;
    }

    public String Rayon;

    public String getRayon() {
        return Rayon;
    }

    public void setRayon(String rayon) {
        Rayon = rayon;
    }

    /**
     * Set only by the twenty-two-argument constructor or setId.
     */
    public String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }



    /**
     * Six separate route-day fields rather than an array. Each is set only by the
     * twenty-two-argument constructor or by its own setter.
     */
    public String RutgunuBir;
    public String RutgunuIki;
    public String RutgunuUc;
    public String RutgunuDort;
    public String RutgunuBes;
    public String RutgunuAlti;

    public String getRutgunuBir() {
        return RutgunuBir;
    }

    public void setRutgunuBir(String rutgunuBir) {
        RutgunuBir = rutgunuBir;
    }

    public String getRutgunuIki() {
        return RutgunuIki;
    }

    public void setRutgunuIki(String rutgunuIki) {
        RutgunuIki = rutgunuIki;
    }

    public String getRutgunuUc() {
        return RutgunuUc;
    }

    public void setRutgunuUc(String rutgunuUc) {
        RutgunuUc = rutgunuUc;
    }

    public String getRutgunuDort() {
        return RutgunuDort;
    }

    public void setRutgunuDort(String rutgunuDort) {
        RutgunuDort = rutgunuDort;
    }

    public String getRutgunuBes() {
        return RutgunuBes;
    }

    public void setRutgunuBes(String rutgunuBes) {
        RutgunuBes = rutgunuBes;
    }

    public String getRutgunuAlti() {
        return RutgunuAlti;
    }

    public void setRutgunuAlti(String rutgunuAlti) {
        RutgunuAlti = rutgunuAlti;
    }




    @Override
    public String toString() {

        // Example: Carikod "C001" and Cariad "Bazar" give "C001 Bazar". An unset field prints as
        // "null".
        return Carikod + " " + Cariad;

    }


}
