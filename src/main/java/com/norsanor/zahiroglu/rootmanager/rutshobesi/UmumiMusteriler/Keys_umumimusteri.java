/*
 * Gathers four public string constants, two sheet names and two column titles, so that code can
 * refer to them by name.
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler;

public class Keys_umumimusteri {

    /**
     * Sheet name and title names
     */
    public static final String KEY_CONTACTS = "Sheet1";
    public static final String KEY_CONTACTS2 = "Sheet3";
    public static final String KEY_NAME = "name";
    public static final String KEY_COUNTRY = "country";
}
