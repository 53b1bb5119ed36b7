/*
 * Plain holder for one location entry: a location, a temsilci value, a time and a status, all kept
 * as strings and read or replaced through matching getters and setters.
 */
package com.norsanor.zahiroglu.rootmanager.location;

public class model_locations {
    /**
     * The time is kept as text, so this class checks no format and gives no ordering.
     */
    private String location, temsilci,locationtime,status;

    public model_locations() {
    }

    /**
     * Stores each argument as given, with no checks; a null passes through and the matching getter
     * returns it.
     */
    public model_locations(String location, String temsilci, String locationtime, String status) {
        this.location = location;
        this.temsilci = temsilci;
        this.locationtime = locationtime;
        this.status = status;

    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getLocationtime() {
        return locationtime;
    }

    public void setLocationtime(String locationtime) {
        this.locationtime = locationtime;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getTemsilci() {
        return temsilci;
    }

    public void setTemsilci(String temsilci) {
        this.temsilci = temsilci;
    }

}
