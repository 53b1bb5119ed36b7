/*
 * Checks the user admin screens against a Users node that is cleared and seeded with two records
 * before each test. The list is reached through the home screen's admin button, and rows are found
 * by their id text after a forced layout. Each row's options popup drives the approve, block and
 * detail actions, and the detail form saves or deletes a record. The helpers stack in order:
 * laidOut, then row, then menu, then openForm. Every database write is followed by idle so
 * listeners have run before anything is asserted.
 */
package com.norsanor.zahiroglu.rootmanager.adminpanel;

import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.idle;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.nextActivity;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.read;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.shownText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import com.google.firebase.database.FirebaseDatabase;
import com.norsanor.zahiroglu.rootmanager.AppTestSupport;
import com.norsanor.zahiroglu.rootmanager.MainActivityUmumisehfe;
import com.norsanor.zahiroglu.rootmanager.R;
import com.norsanor.zahiroglu.rootmanager.login.Users;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPopupMenu;

import java.util.Map;

/** User admin list, row menu, edit form, delete. */
@RunWith(RobolectricTestRunner.class)
public class AdminTest {
    /**
     * The server must be up before the database is cleared. Then u1 (status "false") and u2
     * (status "true") are stored, so every test starts with exactly two users.
     */
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.clearDatabase();
        store("u1", "ALI VELI", "Mercendaizer", "M1", "false");
        store("u2", "VELI ALI", "Supervaizer", "S1", "true");
    }

    /**
     * Writes a whole Users record under Users/id, with the phone built as "050" plus the code, so
     * "M1" gives "050M1". The status may be null, as for u4. idle lets open lists receive the
     * change before the caller asserts.
     */
    private static void store(String id, String ad, String vezife, String kod, String tesdiq) {
        FirebaseDatabase.getInstance().getReference("Users").child(id)
                .setValue(new Users(ad, "050" + kod, "Reklam Şöbəsi", vezife, kod, tesdiq, id));
        idle();
    }

    /** Opens Admin_users as the home screen's admin button does. */
    private static Admin_users openList() {
        // The sign-in state is set before the home screen is built.
        AppTestSupport.signedIn("Rut Şöbəsi", "Rut müdiri", "R1");
        MainActivityUmumisehfe home = Robolectric.buildActivity(MainActivityUmumisehfe.class).setup().get();
        home.findViewById(R.id.menu_rut_useradmin).performClick();
        // Peeking leaves the intent queued, so the nextActivity check on the next line still finds
        // it.
        Intent i = shadowOf(home).peekNextStartedActivity();
        assertEquals(Admin_users.class, nextActivity(home));
        // The list is built from that same intent, so it gets whatever extras the home screen put
        // in it, and idle lets its listener fill the rows.
        Admin_users list = Robolectric.buildActivity(Admin_users.class, i).setup().get();
        idle();
        return list;
    }

    /**
     * A RecyclerView creates no child views until it is measured and laid out. The fixed 1000x2000
     * size leaves room for these few rows, so the child count equals the number of users.
     */
    private static RecyclerView laidOut(Admin_users list) {
        RecyclerView rv = list.findViewById(R.id.recyclerview_user);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1000, 2000);
        return rv;
    }

    /** The shown row whose id text is id. */
    private static View row(Admin_users list, String id) {
        RecyclerView rv = laidOut(list);
        for (int i = 0; i < rv.getChildCount(); i++) {
            View r = rv.getChildAt(i);
            if (id.equals(((TextView) r.findViewById(R.id.custom_id)).getText().toString())) {
                return r;
            }
        }
        // On failure, the message carries everything the list shows, to make a missing row easy to
        // see.
        throw new AssertionError("no row " + id + " in\n" + shownText(rv));
    }

    /**
     * Clicks the row's options view and fires the item on the popup it opened. The assertion
     * requires the item to be handled, and idle lets the resulting database write settle.
     */
    private static void menu(Admin_users list, String id, int item) {
        row(list, id).findViewById(R.id.textViewOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertTrue(popup.getMenu().performIdentifierAction(item, 0));
        idle();
    }

    private static User_update openForm(Admin_users list, String id) {
        menu(list, id, R.id.detay);
        // Unlike the peek in openList, this takes the intent off the queue, so a later
        // nextActivity on the list does not see it again.
        Intent i = shadowOf(list).getNextStartedActivity();
        assertEquals(User_update.class.getName(), i.getComponent().getClassName());
        return Robolectric.buildActivity(User_update.class, i).setup().get();
    }

    @Test
    public void listFollowsUsersAndFormSavesWholeRecord() {
        Admin_users list = openList();
        RecyclerView rv = laidOut(list);
        assertEquals(2, rv.getChildCount());
        String u1 = shownText(row(list, "u1"));
        // Row text order: name, department, position, code, phone, id, status.
        assertTrue(u1, u1.contains("ALI VELI\nReklam Şöbəsi\nMercendaizer\nM1\n050M1\nu1\nfalse"));

        // New records reach the open list without reopening it, including u4, whose status is
        // null.
        store("u3", "NEW USER", "Mercendaizer", "M3", "false");
        assertEquals(3, laidOut(list).getChildCount());
        assertTrue(shownText(row(list, "u3")).contains("NEW USER"));
        store("u4", "NO STATUS", "Mercendaizer", "M4", null);
        assertEquals(4, laidOut(list).getChildCount());
        assertTrue(shownText(row(list, "u4")).contains("NO STATUS"));

        // A second list is built and then destroyed. u5 is written after the destroy, so its
        // adapter still holds the 4 users u1 to u4, showing it no longer follows the node.
        ActivityController<Admin_users> closed = Robolectric.buildActivity(Admin_users.class).setup();
        idle();
        closed.destroy();
        store("u5", "LATE USER", "Mercendaizer", "M5", "false");
        assertEquals(4, ((RecyclerView) closed.get().findViewById(R.id.recyclerview_user)).getAdapter().getItemCount());

        User_update form = openForm(list, "u1");
        // The form shows phone before code, the reverse of the row order, followed by the delete
        // and save buttons.
        assertEquals("ALI VELI\nReklam Şöbəsi\nMercendaizer\n050M1\nM1\nfalse\nSil\nYadda saxla\n",
                shownText(form.findViewById(android.R.id.content)));
        ((TextView) form.findViewById(R.id.user_vezife)).setText("Supervaizer");
        ((TextView) form.findViewById(R.id.user_status)).setText("true");
        form.findViewById(R.id.user_update).performClick();
        idle();

        // The save writes the whole record: the fields left alone keep their stored values, and
        // only position and status change.
        Map<?, ?> saved = (Map<?, ?>) read("Users/u1");
        assertEquals("ALI VELI", saved.get("adsoyad"));
        assertEquals("Reklam Şöbəsi", saved.get("sobe"));
        assertEquals("Supervaizer", saved.get("vezife"));
        assertEquals("050M1", saved.get("telefon"));
        assertEquals("M1", saved.get("temsilcikodu"));
        assertEquals("true", saved.get("tesdiqkodu"));
        assertEquals("u1", saved.get("id"));
        assertEquals(Admin_users.class, nextActivity(form));
        // The first list picks up the saved change.
        assertTrue(shownText(row(list, "u1")).contains("Supervaizer"));
    }

    @Test
    public void rowMenuApprovesAndBlocks() {
        Admin_users list = openList();
        // This item sets only u1's status to "true"; the other fields stay, and the row now ends
        // with the status and the options glyph.
        menu(list, "u1", R.id.zeng);
        assertEquals("true", read("Users/u1/tesdiqkodu"));
        assertEquals("ALI VELI", read("Users/u1/adsoyad"));
        assertTrue(shownText(row(list, "u1")).endsWith("u1\ntrue\n⋮\n"));

        // This item sets u2's status to "false" without touching u1, and no screen is started.
        menu(list, "u2", R.id.menu4);
        assertEquals("false", read("Users/u2/tesdiqkodu"));
        assertEquals("Supervaizer", read("Users/u2/vezife"));
        assertEquals("true", read("Users/u1/tesdiqkodu"));
        assertNull(nextActivity(list));
    }

    @Test
    public void deleteRemovesRecordAndReopensList() {
        Admin_users list = openList();
        User_update form = openForm(list, "u2");
        form.findViewById(R.id.user_delete).performClick();
        idle();

        // Deleting u2 removes its whole node, keeps u1 and returns to the list, which drops to one
        // row.
        assertNull(read("Users/u2"));
        assertEquals("ALI VELI", read("Users/u1/adsoyad"));
        assertEquals(Admin_users.class, nextActivity(form));
        assertEquals(1, laidOut(list).getChildCount());
        row(list, "u1");

        // Deleting the last user leaves the list empty.
        openForm(list, "u1").findViewById(R.id.user_delete).performClick();
        idle();
        assertEquals(0, laidOut(list).getChildCount());
    }
}
