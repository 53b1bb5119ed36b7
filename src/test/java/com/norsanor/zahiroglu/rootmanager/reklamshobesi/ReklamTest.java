/*
 * Tests the advertising department's screens on sample data that the home screen's download dialog
 * loads. downloaded() signs in with a role and code, runs the "download all" action and waits for
 * each dialog it opened to show its download button again. Screens open through open(), using
 * intents taken with started() so extras carry over. The list helpers build rows straight from the
 * adapter instead of through layout. Visits and locations are written with put() under
 * MercYoxlama/day/code and Location/code. A saved route edit shows up in the next download, so the
 * tests that edit routes back up the sheet file DATA and restore it in finally.
 */
package com.norsanor.zahiroglu.rootmanager.reklamshobesi;

import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.context;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.idle;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.idleFor;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.nextActivity;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.read;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.signedIn;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.waitFor;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.firebase.database.DatabaseReset;
import com.google.firebase.database.FirebaseDatabase;
import com.norsanor.zahiroglu.rootmanager.AppTestSupport;
import com.norsanor.zahiroglu.rootmanager.MainActivityUmumisehfe;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Activity_GIRISCIXIS_esas;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Reklam_Musteri_Duzelisleri;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.reklam_musteri_duzelisi;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.SatisDetaylari.Activity_SatisDetay;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.Activity_Merc_siyahisi;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.EsasSegfe_mercDetail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** On the sample sheets: advertising customers, route edit, sales, merc list, route pages, visits. */
@RunWith(RobolectricTestRunner.class)
public class ReklamTest {
    /**
     * Uses the same day-key format as the "01_01_2000" key, so visits stored under TODAY count as
     * today's.
     */
    private static final String TODAY = new SimpleDateFormat("dd_MM_yyyy").format(new Date());
    private static final File DATA = new File("target/sheets-test.json");

    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.clearDatabase();
    }

    /** Signs in and fills the reklam tables by the home screen's "Hamisini yenilə" download. */
    private static void downloaded(String vezife, String temsilcikodu) throws InterruptedException {
        signedIn("Reklam Şöbəsi", vezife, temsilcikodu);
        Robolectric.buildActivity(MainActivityUmumisehfe.class).setup().get().findViewById(R.id.imageButton_umumisehfe).performClick();
        // Dialogs that were already showing are counted first, so only those opened by the
        // "download all" click are waited on.
        int before = ShadowDialog.getShownDialogs().size();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_yuklem_hamisi).performClick();
        // The sublist is copied because the shown-dialog list can grow while we wait. The download
        // button turning visible again marks the end of that dialog's download.
        for (Dialog d : new ArrayList<>(ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()))) {
            waitFor(() -> d.findViewById(R.id.downloadbutton).getVisibility() == View.VISIBLE);
        }
    }

    /**
     * The intent may be null. idle lets database listeners fill the screen's lists before the
     * caller reads them.
     */
    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T a = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return a;
    }

    private static Intent started() {
        // Reads the application's queue, so intents started by any activity are seen. Each call
        // takes one intent off the queue and gives null when the queue is empty.
        return shadowOf((Application) context()).getNextStartedActivity();
    }

    private static View row(ListView lv, int position) {
        // Passing a null convertView builds a fresh row view for each call. Clicks made on the
        // returned view act on that instance only.
        return lv.getAdapter().getView(position, null, lv);
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** What one view shows in every row of the list (id 0: the row itself). */
    private static List<String> column(ListView lv, int id) {
        List<String> out = new ArrayList<>();
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            out.add(id == 0 ? ((TextView) row(lv, i)).getText().toString() : text(row(lv, i), id));
        }
        return out;
    }

    /**
     * The value must be present in the column, since its index is used as the row position.
     */
    private static View rowWith(ListView lv, int id, String value) {
        return row(lv, column(lv, id).indexOf(value));
    }

    /**
     * Arguments alternate between key and value and must come in pairs. setValue replaces the
     * whole node at the path.
     */
    private static void put(String path, String... keyValues) {
        Map<String, Object> m = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            m.put(keyValues[i], keyValues[i + 1]);
        }
        FirebaseDatabase.getInstance().getReference(path).setValue(m);
        idle();
    }

    /**
     * Entry and exit locations are fixed at 40.1,49.1 and 40.2,49.2; the maps test expects exactly
     * these in its geo links.
     */
    private static void visit(String day, String temsilci, String ckod, String cad, String giris, String cixis, String status) {
        put("MercYoxlama/" + day + "/" + ckod, "temsilci", temsilci, "carikod", ckod, "cariad", cad, "girisvxt", giris,
                "cixisvaxt", cixis, "giriskonum", "40.1,49.1", "cixiskonum", "40.2,49.2", "status", status, "tarix", day);
    }

    /**
     * Check-in and check-out copy this location into giriskonum and cixiskonum.
     */
    private static void place(String temsilci, String location) {
        put("Location/" + temsilci, "location", location, "temsilci", temsilci, "status", "Online");
    }

    @Test
    public void customersShowCountTotalsAndRowIconsOpenEditAndSales() throws Exception {
        downloaded("Supervaizer", "S1");
        Reklam_Musteri_Duzelisleri a = open(Reklam_Musteri_Duzelisleri.class, null);
        ListView lv = a.findViewById(R.id.reklam_musteriduzelis_list);
        // All 6 customers are shown, with their count and total net sales.
        assertEquals(6, lv.getAdapter().getCount());
        assertEquals("6", text(a, R.id.reklam_musteriduzelis_umumisay));
        assertEquals("₼7,177", text(a, R.id.reklam_musteriduzelis_netsatis));

        View araz = rowWith(lv, R.id.custom_reklam_cad, "Araz Market");
        // ₼1,250.4 is the sum of Araz Market's two sales, 600.4 and 650, listed in the sales
        // detail test. The day-4 marker is visible because that route day is set for this
        // customer.
        assertEquals("₼1,250.4", text(araz, R.id.custom_reklam_netsatis));
        assertEquals(View.VISIBLE, araz.findViewById(R.id.custom_reklam_gun4).getVisibility());
        // Tapping a row reveals its action panel. The edit icon then passes the route name as
        // "Rutadi", and the sales icon passes the customer name as "Cariad".
        araz.performClick();
        assertEquals(View.VISIBLE, araz.findViewById(R.id.ssss).getVisibility());
        araz.findViewById(R.id.custom_reklam_duzelt).performClick();
        Intent edit = started();
        assertEquals(reklam_musteri_duzelisi.class.getName(), edit.getComponent().getClassName());
        assertEquals("MERC RUT-1", edit.getStringExtra("Rutadi"));
        araz.findViewById(R.id.custom_reklam_satisdetay).performClick();
        Intent sales = started();
        assertEquals(Activity_SatisDetay.class.getName(), sales.getComponent().getClassName());
        assertEquals("Araz Market", sales.getStringExtra("Cariad"));
    }

    @Test
    public void searchNarrowsListAndRecomputesCountAndTotals() throws Exception {
        downloaded("Supervaizer", "S1");
        Reklam_Musteri_Duzelisleri a = open(Reklam_Musteri_Duzelisleri.class, null);
        ListView lv = a.findViewById(R.id.reklam_musteriduzelis_list);
        // The search icon shows the search bar. Each change of text refilters the list and
        // recomputes the count, net total and remainder total.
        a.findViewById(R.id.reklam_image_search).performClick();
        assertEquals(View.VISIBLE, a.findViewById(R.id.reklam_leyout_search).getVisibility());
        EditText search = a.findViewById(R.id.reklam_search_edittext);
        search.setText("leyla");
        assertEquals(asList("Bereket Magaza", "Gunes Supermarket", "Xezer Market"), column(lv, R.id.custom_reklam_cad));
        assertEquals("3", text(a, R.id.reklam_musteriduzelis_umumisay));
        assertEquals("₼4,525.9", text(a, R.id.reklam_musteriduzelis_netsatis));
        assertEquals("₼109.2", text(a, R.id.reklam_musteriduzelis_qaliq));
        // Lower-case "c1006" still finds customer code C1006.
        search.setText("c1006");
        assertEquals(asList("Ulduz Market"), column(lv, R.id.custom_reklam_cad));
        assertEquals("1", text(a, R.id.reklam_musteriduzelis_umumisay));
        // With no match the list is empty, and the total shows as "₼0" with no decimals.
        search.setText("yoxdur");
        assertEquals(0, lv.getAdapter().getCount());
        assertEquals("₼0", text(a, R.id.reklam_musteriduzelis_netsatis));
        search.setText("");
        assertEquals("6", text(a, R.id.reklam_musteriduzelis_umumisay));
    }

    @Test
    public void mercendaizerIsRefusedEditOnOwnRoute() throws Exception {
        downloaded("Mercendaizer", "MERC RUT-1");
        EsasSegfe_mercDetail a = open(EsasSegfe_mercDetail.class, null);
        // Discards any intent started while the screen opened, so the assertNull below only checks
        // what the edit click starts.
        started();
        // A Mercendaizer tapping edit on their own route gets a refusal toast, and nothing is
        // started.
        row(a.findViewById(R.id.reklam_umumimusteri_list), 0).findViewById(R.id.custom_reklam_duzelt).performClick();
        assertEquals("Duzelis yetkiniz yoxdur ...!", ShadowToast.getTextOfLatestToast());
        assertNull(started());
    }

    @Test
    public void routeEditIsSavedReopensListAndShowsInNextDownload() throws Exception {
        // Saving an edit changes the sheet file, so its bytes are kept and written back in
        // finally.
        byte[] saved = Files.readAllBytes(DATA.toPath());
        try {
            downloaded("Supervaizer", "S1");
            ListView lv = open(Reklam_Musteri_Duzelisleri.class, null).findViewById(R.id.reklam_musteriduzelis_list);
            rowWith(lv, R.id.custom_reklam_cad, "Araz Market").findViewById(R.id.custom_reklam_duzelt).performClick();
            reklam_musteri_duzelisi e = open(reklam_musteri_duzelisi.class, started());
            // The form is prefilled with code C1001 and route MERC RUT-1, with day 2 and day 4
            // both checked.
            assertEquals("C1001", text(e, R.id.reklam_duzelis_ckod));
            assertEquals("MERC RUT-1", text(e, R.id.reklam_duzelis_rutadi));
            CheckBox gun4 = e.findViewById(R.id.radioButton4);
            assertTrue(((CheckBox) e.findViewById(R.id.radioButton2)).isChecked() && gun4.isChecked());
            ((EditText) e.findViewById(R.id.reklam_duzelis_rutadi)).setText("MERC RUT-2");
            gun4.setChecked(false);
            ((CheckBox) e.findViewById(R.id.radioButtonBazar)).setChecked(true);
            e.findViewById(R.id.reklam_duzelis_yaddasaxla).performClick();
            // The save finishes asynchronously, so the test waits for its toast.
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Melutlar ugurla deyisdirildi..", ShadowToast.getTextOfLatestToast());
            assertEquals(Reklam_Musteri_Duzelisleri.class, nextActivity(e));

            downloaded("Supervaizer", "S1");
            Cursor c = new SQLiteHelper(context()).getReadableDatabase().rawQuery("SELECT rutadi_reklam_umumi || RutgunuIki_reklam_umumi || "
                    + "RutgunuDort_reklam_umumi || Bazar_reklam_umumi FROM " + SQLiteHelper.TABLE_NAME_REKLAM + " WHERE Cariad_reklam_umumi = ?", new String[]{"Araz Market"});
            assertTrue(c.moveToFirst());
            // The query joins route name, day 2, day 4 and Sunday: "MERC RUT-2" + "1" + "0" + "1"
            // gives "MERC RUT-2101", so the edit reached the next download.
            assertEquals("MERC RUT-2101", c.getString(0));
            c.close();
        } finally {
            Files.write(DATA.toPath(), saved);
        }
    }

    @Test
    public void routeEditOfflineSaysNetworkProblem() throws Exception {
        byte[] saved = Files.readAllBytes(DATA.toPath());
        try {
            downloaded("Supervaizer", "S1");
            row(open(Reklam_Musteri_Duzelisleri.class, null).findViewById(R.id.reklam_musteriduzelis_list), 0)
                    .findViewById(R.id.custom_reklam_duzelt).performClick();
            reklam_musteri_duzelisi e = open(reklam_musteri_duzelisi.class, started());
            // The ping host is broken only after the download and the form have opened. Saving
            // then toasts a network problem and stays put, and finally restores "localhost".
            System.setProperty("rootmanager.pinghost", "nohost.invalid");
            e.findViewById(R.id.reklam_duzelis_yaddasaxla).performClick();
            waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals("Sebekede Problem var", ShadowToast.getTextOfLatestToast());
            assertNull(nextActivity(e));
        } finally {
            System.setProperty("rootmanager.pinghost", "localhost");
            Files.write(DATA.toPath(), saved);
        }
    }

    @Test
    public void salesDetailListsTheCustomersSales() throws Exception {
        downloaded("Supervaizer", "S1");
        ListView lv = open(Reklam_Musteri_Duzelisleri.class, null).findViewById(R.id.reklam_musteriduzelis_list);
        rowWith(lv, R.id.custom_reklam_cad, "Araz Market").findViewById(R.id.custom_reklam_satisdetay).performClick();
        ListView sales = open(Activity_SatisDetay.class, started()).findViewById(R.id.SatisDetay_list);
        // Araz Market's two sales, in date order, with their net and loan amounts.
        assertEquals(asList("2024-05-06", "2024-05-13"), column(sales, R.id.satisdetay_tarix));
        assertEquals(asList("₼600.4", "₼650"), column(sales, R.id.satisdetay_netsatis));
        assertEquals(asList("₼20", "₼15"), column(sales, R.id.satisdetay_zaymal));
    }

    @Test
    public void mercListTapSavesRouteAndOpensRoutePages() throws Exception {
        downloaded("Supervaizer", "S1");
        Activity_Merc_siyahisi a = open(Activity_Merc_siyahisi.class, null);
        ListView lv = a.findViewById(R.id.list_mercsayi);
        // One row per merchandiser; the second row carries route MERC RUT-2 and its net total.
        assertEquals(asList("Kamran Hesenov", "Leyla Memmedova"), column(lv, R.id.mercsiyahi_mercadi));
        View second = row(lv, 1);
        assertEquals("₼4,525.9", text(second, R.id.mercsiyahi_netsatis));
        assertEquals("MERC RUT-2", text(second, R.id.mercsiyahi_rutadi));
        second.performClick();
        // Tapping a row stores its route under "Rutadi" in the "Rutadi" preferences file before
        // opening the route pages.
        assertEquals("MERC RUT-2", context().getSharedPreferences("Rutadi", Context.MODE_PRIVATE).getString("Rutadi", null));
        assertEquals(EsasSegfe_mercDetail.class, nextActivity(a));
    }

    @Test
    public void supervaizerSeesTappedRouteWithTotalsAndSixDayLists() throws Exception {
        downloaded("Supervaizer", "S1");
        row(open(Activity_Merc_siyahisi.class, null).findViewById(R.id.list_mercsayi), 0).performClick();
        EsasSegfe_mercDetail a = open(EsasSegfe_mercDetail.class, started());
        // A Supervaizer gets no today list, only the route's customers, with count and total, plus
        // six day lists.
        assertNull(a.findViewById(R.id.reklam_rutgunum_list));
        assertEquals(asList("Araz Market", "Nur Ərzaq", "Ulduz Market"), column(a.findViewById(R.id.reklam_umumimusteri_list), R.id.custom_reklam_cad));
        assertEquals("3", text(a, R.id.reklam_umumimusteri_umumisay));
        assertEquals("₼2,651.2", text(a, R.id.reklam_umumimusteri_netsatis));
        int[] days = {R.id.rutcedveli_listiki, R.id.rutcedveli_listuc, R.id.rutcedveli_listdort,
                R.id.rutcedveli_listbes, R.id.rutcedveli_listalti, R.id.rutcedveli_listbazar};
        String[] expected = {"[Araz Market, Ulduz Market]", "[Nur Ərzaq]", "[Araz Market]", "[Nur Ərzaq]", "[Ulduz Market]", "[]"};
        // The day lists run from day 2 through Sunday. Araz Market appears under day 2 and day 4,
        // which matches the boxes checked in the edit test.
        for (int i = 0; i < days.length; i++) {
            assertEquals(expected[i], column(a.findViewById(days[i]), 0).toString());
        }
    }

    @Test
    public void otherRolesSeeOwnRouteWithTotalsAndTodaysCustomers() throws Exception {
        downloaded("Supervaizer", "S1");
        signedIn("Rut Şöbəsi", "Rut müdiri", "MERC RUT-2");
        // The stored "Rutadi" is MERC RUT-1, yet RUT-2's customers are shown, so for this role the
        // signed-in code decides the route.
        context().getSharedPreferences("Rutadi", Context.MODE_PRIVATE).edit().putString("Rutadi", "MERC RUT-1").commit();
        EsasSegfe_mercDetail a = open(EsasSegfe_mercDetail.class, null);
        assertNull(a.findViewById(R.id.rutcedveli_listiki));
        assertEquals(asList("Bereket Magaza", "Gunes Supermarket", "Xezer Market"), column(a.findViewById(R.id.reklam_umumimusteri_list), R.id.custom_reklam_cad));
        assertEquals("₼4,525.9", text(a, R.id.reklam_umumimusteri_netsatis));
        // MERC RUT-2 by weekday, Sunday first: bazar, (Monday: no route day), gun2 .. gun6.
        String[] byDay = {"Gunes Supermarket", null, "Gunes Supermarket", "Bereket Magaza", "Gunes Supermarket", "Xezer Market", "Bereket Magaza"};
        // DAY_OF_WEEK counts from Sunday = 1, hence the minus 1. A Tuesday (3) picks "Gunes
        // Supermarket", and a Monday gives null, which expects an empty list.
        String today = byDay[Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1];
        assertEquals(today == null ? asList() : asList(today), column(a.findViewById(R.id.reklam_rutgunum_list), R.id.custom_reklam_cad));
    }

    @Test
    public void mercendaizerChecksInSeesVisitAndChecksOut() throws Exception {
        downloaded("Mercendaizer", "MERC RUT-1");
        place("MERC RUT-2", "40.3,49.3");
        place("MERC RUT-1", "40.4093,49.8671");
        visit(TODAY, "MERC RUT-2", "C1003", "Bereket Magaza", "08:00:00", "09:00:00", "0");
        // The listener count is taken before the screen opens, so the check after destroy shows
        // that every listener it added is gone.
        int listeners = DatabaseReset.listeners();
        ActivityController<Activity_GIRISCIXIS_esas> screen = Robolectric.buildActivity(Activity_GIRISCIXIS_esas.class).setup();
        idle();
        Activity_GIRISCIXIS_esas a = screen.get();
        ListView customers = a.findViewById(R.id.giriscixis_list_umumi);
        // Only MERC RUT-1's customers are listed for check-in.
        assertEquals(asList("C1001", "C1002", "C1006"), column(customers, R.id.mercgiriscixis_ckod));
        // Another merchandiser's open visit at C1003 does not block this check-in. After the
        // delay, the visit holds status "1", the current location, and "00:00" as its exit time,
        // and the screen restarts itself.
        row(customers, 0).findViewById(R.id.mercgiriscixis_giris).performClick();
        idleFor(3000);
        String visit = "MercYoxlama/" + TODAY + "/C1001/";
        assertEquals("1", read(visit + "status"));
        assertEquals("40.4093,49.8671", read(visit + "giriskonum"));
        assertEquals("00:00", read(visit + "cixisvaxt"));
        assertEquals("MERC RUT-1", read(visit + "temsilci"));
        assertEquals(Activity_GIRISCIXIS_esas.class, nextActivity(a));

        // C1002 is written open and C1006 closed with an unknown entry time. The visit list then
        // holds these 3 of RUT-1's visits, leaving out RUT-2's C1003.
        visit(TODAY, "MERC RUT-1", "C1002", "Nur Ərzaq", "09:00:00", "00:00", "1");
        visit(TODAY, "MERC RUT-1", "C1006", "Ulduz Market", "bilinmir", "10:00:00", "0");
        ListView visits = a.findViewById(R.id.merccixis_list);
        assertEquals(3, visits.getAdapter().getCount());
        View araz = rowWith(visits, R.id.merccixis_cad, "Araz Market");
        // No interval is shown for an open visit or for one with entry time "bilinmir".
        assertEquals("", text(araz, R.id.mercgiris_interval));
        assertEquals("", text(rowWith(visits, R.id.merccixis_cad, "Ulduz Market"), R.id.mercgiris_interval));
        View cixis = araz.findViewById(R.id.merccixis_cixisbutton);
        assertEquals(View.VISIBLE, cixis.getVisibility());
        // Moving the location before check-out makes the exit location differ from the entry
        // location.
        place("MERC RUT-1", "40.5,49.9");
        cixis.performClick();
        rowWith(visits, R.id.merccixis_cad, "Nur Ərzaq").findViewById(R.id.merccixis_cixisbutton).performClick();
        idleFor(3000);
        // Check-out sets status "0", the new exit location and an HH:mm:ss exit time, and keeps
        // the entry location and customer name, for both visits closed.
        assertEquals("0", read(visit + "status"));
        assertEquals("40.5,49.9", read(visit + "cixiskonum"));
        assertEquals("40.4093,49.8671", read(visit + "giriskonum"));
        assertTrue(((String) read(visit + "cixisvaxt")).matches("\\d\\d:\\d\\d:\\d\\d"));
        assertEquals("Araz Market", read(visit + "cariad"));
        assertEquals("0", read("MercYoxlama/" + TODAY + "/C1002/status"));
        assertEquals("Nur Ərzaq", read("MercYoxlama/" + TODAY + "/C1002/cariad"));
        assertEquals(View.GONE, rowWith(a.findViewById(R.id.merccixis_list), R.id.merccixis_cad, "Araz Market")
                .findViewById(R.id.merccixis_cixisbutton).getVisibility());

        // After destroy, the listener count is back to its starting value, and the later write
        // happens with the screen gone.
        screen.destroy();
        assertEquals(listeners, DatabaseReset.listeners());
        visit(TODAY, "MERC RUT-1", "C1007", "Xezer Market", "12:00:00", "00:00", "1");
    }

    @Test
    public void secondCheckInWhileOneIsOpenIsRefused() throws Exception {
        downloaded("Mercendaizer", "MERC RUT-1");
        place("MERC RUT-1", "40.4093,49.8671");
        visit(TODAY, "MERC RUT-1", "C1001", "Araz Market", "09:00:00", "00:00", "1");
        Activity_GIRISCIXIS_esas a = open(Activity_GIRISCIXIS_esas.class, null);
        // An open visit at C1001 refuses check-in at C1002 with a toast, and no visit node is
        // created for it.
        row(a.findViewById(R.id.giriscixis_list_umumi), 1).findViewById(R.id.mercgiriscixis_giris).performClick();
        idleFor(3000);
        assertEquals("Cixis etmemis giris ede bilmezsiniz..!!!!", ShadowToast.getTextOfLatestToast());
        assertNull(read("MercYoxlama/" + TODAY + "/C1002"));
    }

    @Test
    public void otherRolesSeeTodaysVisitsWithMapsAndANotification() {
        signedIn("Reklam Şöbəsi", "Supervaizer", "S1");
        visit(TODAY, "MERC RUT-1", "C1001", "Araz Market", "09:15:00", "11:40:00", "0");
        visit(TODAY, "MERC RUT-2", "C1003", "Bereket Magaza", "10:00:00", "00:00", "1");
        visit(TODAY, "MERC RUT-3", "C1006", "Ulduz Market", "bilinmir", "08:00:00", "0");
        // A visit from another day is written so the test can show that only today's visits are
        // listed.
        visit("01_01_2000", "MERC RUT-2", "C1004", "Gunes Supermarket", "10:00:00", "00:00", "1");
        ActivityController<Activity_GIRISCIXIS_esas> screen = Robolectric.buildActivity(Activity_GIRISCIXIS_esas.class).setup();
        idle();
        Activity_GIRISCIXIS_esas a = screen.get();
        assertNull(a.findViewById(R.id.giriscixis_list_umumi));
        ListView lv = a.findViewById(R.id.fragment_girisyoxlama_list);
        // Expected order: the two closed visits first, then the open one.
        assertEquals(asList("Araz Market", "Ulduz Market", "Bereket Magaza"), column(lv, R.id.custom_mercyoxlama_cariad));
        View done = row(lv, 0);
        assertEquals("MERC RUT-1", text(done, R.id.custom_mercyoxlama_mercadi));
        // 11:40:00 minus 09:15:00 is 2 hours 25 minutes, shown as "2st,25deq". The open visit and
        // the one with an unknown entry show no interval.
        assertEquals("2st,25deq", text(done, R.id.custom_mercyoxlama_interval));
        assertEquals("", text(row(lv, 1), R.id.custom_mercyoxlama_interval));
        assertEquals("", text(row(lv, 2), R.id.custom_mercyoxlama_interval));
        done.findViewById(R.id.custom_mercyoxlama_giriskonum).performClick();
        // Each location opens a geo link whose query repeats the coordinates, with the comma
        // encoded as %2C.
        assertEquals("geo:40.1,49.1?q=40.1%2C49.1", started().getData().toString());
        done.findViewById(R.id.custom_mercyoxlama_cixiskonum).performClick();
        assertEquals("geo:40.2,49.2?q=40.2%2C49.2", started().getData().toString());

        List<Notification> posted = shadowOf((NotificationManager) context().getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        // Exactly one notification is posted: the one for MERC RUT-1's exit from Araz Market.
        assertEquals(1, posted.size());
        assertEquals("MERC RUT-1 kodu Araz Market-den cixis etdi", posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // The screen is destroyed before the last write, so that write happens with no screen
        // open.
        screen.destroy();
        visit(TODAY, "MERC RUT-1", "C1002", "Nur Ərzaq", "12:00:00", "00:00", "1");
    }
}
