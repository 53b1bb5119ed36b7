/*
 * Robolectric tests for the customer search screen, the route check list and the check form. setUp
 * resets the server and the local database, signs in, seeds three customers and starts
 * UmumiMusteri_esas. The helpers drive the toolbar search view, the filter dialog, row taps and
 * row popup menus, and read the results back from the list adapter and the latest dialog. The
 * later tests add checked customers through the action mode, open Activity_RutYoxlama and the
 * Rut_Yoxlama form, send the form, and check what read(...) finds under
 * "RutYoxlama/<code>-<name>".
 */
package com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Faragment_umumi;

import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.context;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.idle;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.nextActivity;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.read;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.support.v4.app.Fragment;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.SearchView;
import android.widget.TextView;

import com.norsanor.zahiroglu.rootmanager.AppTestSupport;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.SQLiteHelper;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Fragment_rutyoxlama.Activity_RutYoxlama;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Rut_Yoxlama;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Komekci_claslar.UmumiAxtarisModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

/** Customer search, route check list, check form. */
@RunWith(RobolectricTestRunner.class)
public class RutTest {
    /**
     * Started fresh in setUp for every test, so no state carries between tests.
     */
    private UmumiMusteri_esas screen;
    private Fragment_UmumiMusteri_axtaris search;
    private ListView list;

    @Before
    public void setUp() throws Exception {
        // The server and the database are reset before seeding, so each test starts from exactly
        // the three rows below.
        AppTestSupport.startServer();
        AppTestSupport.clearDatabase();
        AppTestSupport.signedIn("Rut Şöbəsi", "Rut müdiri", "R1");
        SQLiteHelper sql = new SQLiteHelper(context());
        SQLiteDatabase db = sql.getWritableDatabase();
        // The tests depend on these values: C1 and C3 carry "EXP01" for the exp filter, C2 carries
        // "S2" for the search, and C1 supplies phone "0501" and coordinates "49.8", "40.4" for the
        // call and map intents.
        sql.SAVEUMUMIMUSTERILER("C1", "Araz Market", "Nizami 1", "Elvin", "0501", "S1", "Sahe-1", "A", "B1", "EXP01",
                "49.8", "40.4", "V1", "0.00", "Nesimi", "1", "0", "0", "0", "0", "0", db);
        sql.SAVEUMUMIMUSTERILER("C2", "Bravo", "Xetai 2", "Aysel", "0502", "S2", "Sahe-2", "B", "B1", "EXP02",
                "49.9", "40.5", "V2", "15.00", "Xetai", "1", "0", "1", "0", "0", "0", db);
        sql.SAVEUMUMIMUSTERILER("C3", "Nur Erzaq", "Yasamal 3", "Orxan", "0503", "S3", "Sahe-3", "A", "B1", "EXP01",
                "0", "0", "V3", "7.00", "Yasamal", "0", "0", "1", "0", "0", "AKTIV", db);
        // The helper is closed before the activity starts, and the activity then reads the seeded
        // rows.
        sql.close();
        screen = Robolectric.buildActivity(UmumiMusteri_esas.class).setup().get();
        idle();
        // The search fragment is taken to be the first fragment the activity's manager holds.
        search = (Fragment_UmumiMusteri_axtaris) screen.getSupportFragmentManager().getFragments().get(0);
        list = screen.findViewById(R.id.fragment_umumiaxtaris_list);
    }

    private Menu menu() {
        return ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu();
    }

    /**
     * Passing false to setQuery does not submit the query, so the list must follow text changes
     * alone; idle() then runs the posted work before the list is read.
     */
    private void searchFor(String text) throws InterruptedException {
        ((SearchView) menu().findItem(R.id.search_item).getActionView()).setQuery(text, false);
        idle();
    }

    /**
     * Joins each row's getCariad with a trailing ';', so three rows give "Araz Market;Bravo;Nur
     * Erzaq;" and an empty list gives "".
     */
    private String shownNames() {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            sb.append(((UmumiAxtarisModel) list.getAdapter().getItem(i)).getCariad()).append(';');
        }
        return sb.toString();
    }

    /**
     * Opens the filter dialog through the fragment's own menu handler, then fills both fields; an
     * empty string leaves that criterion unset, so ("", "") brings back all three rows.
     */
    private void filter(String exp, String day) {
        search.onOptionsItemSelected(menu().findItem(R.id.filter));
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) d.findViewById(R.id.expfilter_umumimusteriler)).setText(exp);
        ((EditText) d.findViewById(R.id.gunfilter_umumimusteriler)).setText(day);
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    private String tapRow(int position) {
        // The click uses a view newly built by the adapter for that position; the customer name is
        // then read from the detail dialog that the click opens.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_melumat_cariad)).getText().toString();
    }

    @Test
    public void customersAreListedSearchedAndShownInDetail() throws Exception {
        assertEquals("Araz Market;Bravo;Nur Erzaq;", shownNames());
        assertEquals("Bazada 3 musteri gosterir", ShadowToast.getTextOfLatestToast());

        searchFor("nur");
        assertEquals("Nur Erzaq;", shownNames());
        assertEquals("Nur Erzaq", tapRow(0));
        Dialog detail = ShadowDialog.getLatestDialog();
        // For C3 the detail dialog shows the gun6 view and hides gun1.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.dialog_melumat_gun6).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.dialog_melumat_gun1).getVisibility());

        searchFor("s2");
        assertEquals("Bravo;", shownNames());
        searchFor("");
        assertEquals(3, list.getAdapter().getCount());
    }

    @Test
    public void filterByExpByDayOrBothAndSearchWithinIt() throws Exception {
        filter("EXP01", "");
        assertEquals("Araz Market;Nur Erzaq;", shownNames());
        // Day "3" keeps C2 and C3.
        filter("", "3");
        assertEquals("Bravo;Nur Erzaq;", shownNames());
        filter("EXP01", "3");
        assertEquals("Nur Erzaq;", shownNames());
        filter("", "6");
        assertEquals("Nur Erzaq;", shownNames());
        filter("", "");
        assertEquals("Araz Market;Bravo;Nur Erzaq;", shownNames());
        // With EXP01 and day "7" the expected list is the same as with EXP01 alone.
        filter("EXP01", "7");
        assertEquals("Araz Market;Nur Erzaq;", shownNames());

        filter("EXP01", "");
        // The search runs inside the filtered rows, and the upper-case "ARAZ" still matches "Araz
        // Market".
        searchFor("ARAZ");
        assertEquals("Araz Market;", shownNames());
        assertEquals("Araz Market", tapRow(0));
    }

    private View taskRow(Activity_RutYoxlama a, int page) {
        List<Fragment> pages = a.getSupportFragmentManager().getFragments();
        ListView lv = pages.get(page).getView().findViewById(R.id.rutyoxlama_list);
        // Returns null when the page's adapter is missing or has no rows; otherwise it builds the
        // first row's view.
        return lv.getAdapter() == null || lv.getAdapter().isEmpty() ? null : lv.getAdapter().getView(0, null, lv);
    }

    /**
     * Clicks the row's options view, then calls the listener of the latest popup menu directly
     * with the item found by id.
     */
    private void menuItem(View row, int item) {
        row.findViewById(R.id.umumiaxtaris_options).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    @Test
    public void firstSelectAllChecksEveryRow() {
        // A row is checked before the action item is clicked, so the static actionMode read on the
        // next line already exists.
        list.setItemChecked(1, true);
        search.modeListener.onActionItemClicked(Fragment_UmumiMusteri_axtaris.actionMode,
                Fragment_UmumiMusteri_axtaris.actionMode.getMenu().findItem(R.id.selectall));
        assertEquals(3, list.getCheckedItemCount());
    }

    private static String now() {
        Calendar c = Calendar.getInstance();
        // Hour and minute are not zero-padded: 14:05 becomes "14:5". The assertion compares the
        // stored time with this exact text.
        return c.get(Calendar.HOUR_OF_DAY) + ":" + c.get(Calendar.MINUTE);
    }

    @Test
    public void addedCustomersAreCheckedAndTheCheckIsListed() throws Exception {
        // Only row 1 (Bravo, C2) is checked, so the check list should hold only Bravo.
        list.setItemChecked(1, true);
        search.modeListener.onActionItemClicked(Fragment_UmumiMusteri_axtaris.actionMode,
                Fragment_UmumiMusteri_axtaris.actionMode.getMenu().findItem(R.id.add_list));
        assertEquals(Activity_RutYoxlama.class, nextActivity(screen));

        Activity_RutYoxlama checks = Robolectric.buildActivity(Activity_RutYoxlama.class).setup().get();
        idle();
        View row = taskRow(checks, 0);
        assertEquals("Bravo", ((TextView) row.findViewById(R.id.umumimusteri_cariad)).getText().toString());
        // Before the form is sent, the second page has no rows.
        assertEquals(null, taskRow(checks, 1));

        menuItem(row, R.id.menu4);
        Intent form = shadowOf(checks).getNextStartedActivity();
        Rut_Yoxlama r = Robolectric.buildActivity(Rut_Yoxlama.class, form).setup().get();
        assertEquals("C2", ((TextView) r.findViewById(R.id.rut_yoxlama_carikod)).getText().toString());
        ((EditText) r.findViewById(R.id.rut_yoxlama_qeyd)).setText("Yoxlandi");
        // Sent at 14 o'clock local time, which a 12-hour clock would store as 2.
        TimeZone zone = TimeZone.getDefault();
        // Shifts the JVM default zone so that the local hour is 14. For example, UTC hour 9 gives
        // "GMT+05:00", and UTC hour 23 gives "GMT-09:00". The "%+03d" format always writes the
        // sign and two digits.
        int utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY);
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+03d:00", 14 - utcHour)));
        // The time is taken before and after the click because the minute can roll over while the
        // click runs; either value is accepted.
        String before = now();
        r.findViewById(R.id.rut_yoxlama_send).performClick();
        String after = now();
        // setDefault changes the zone for the whole JVM, so the saved zone is restored at once,
        // before other code runs.
        TimeZone.setDefault(zone);
        idle();
        assertEquals("Yoxlandi", read("RutYoxlama/C2-Bravo/qeyd"));
        Object saat = read("RutYoxlama/C2-Bravo/tarix_saat");
        assertTrue(String.valueOf(saat), before.equals(saat) || after.equals(saat));
        // The stored manager name is expected to be "TEST USER".
        assertEquals("TEST USER", read("RutYoxlama/C2-Bravo/rutmanager"));
        // Sending the form opens the check list again and finishes the form.
        assertEquals(Activity_RutYoxlama.class, nextActivity(r));
        assertTrue(r.isFinishing());

        // A new activity instance reloads the data, and Bravo now appears on the second page.
        Activity_RutYoxlama again = Robolectric.buildActivity(Activity_RutYoxlama.class).setup().get();
        idle();
        assertEquals("Bravo", ((TextView) taskRow(again, 1).findViewById(R.id.umumimusteri_cariad)).getText().toString());
    }

    @Test
    public void taskMenuShowsDetailsCallsAndMaps() throws Exception {
        // Row 0 is Araz Market (C1), so its phone and coordinates feed the intents checked below.
        list.setItemChecked(0, true);
        search.modeListener.onActionItemClicked(Fragment_UmumiMusteri_axtaris.actionMode,
                Fragment_UmumiMusteri_axtaris.actionMode.getMenu().findItem(R.id.add_list));
        Activity_RutYoxlama checks = Robolectric.buildActivity(Activity_RutYoxlama.class).setup().get();
        idle();
        View row = taskRow(checks, 0);

        menuItem(row, R.id.detay);
        assertEquals("Araz Market", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_melumat_cariad)).getText().toString());
        menuItem(row, R.id.zeng);
        Intent call = shadowOf(checks).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The call intent uses the seeded phone "0501" as a tel: URI.
        assertEquals("tel:0501", call.getDataString());
        menuItem(row, R.id.maps);
        // The geo URI puts the second seeded coordinate first: "40.4,49.8".
        assertTrue(shadowOf(checks).getNextStartedActivity().getDataString().startsWith("geo:40.4,49.8"));
    }
}
