/*
 * Drives the sign-in, profile and access-check screens against a cleared database and a signed-out
 * auth instance. These screens pass phone, id, approval and profile fields to one another through
 * the private "Users" preferences file. profile() and storeUser() seed that file before the screen
 * under test is built. The access check pings on its own thread, so check() polls until an answer
 * is shown. Setting the "rootmanager.pinghost" property to an unresolvable host makes that ping
 * fail, to exercise the offline path.
 */
package com.norsanor.zahiroglu.rootmanager.login;

import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.context;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.idle;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.idleFor;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.nextActivity;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.read;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.FirebaseDatabase;
import com.norsanor.zahiroglu.rootmanager.AppTestSupport;
import com.norsanor.zahiroglu.rootmanager.MainActivity;
import com.norsanor.zahiroglu.rootmanager.MainActivityUmumisehfe;
import com.norsanor.zahiroglu.rootmanager.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Sign in, profile, access check. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        AppTestSupport.clearDatabase();
        // Signing out first means no test starts with a current user; the refusal path in the
        // second test depends on this.
        FirebaseAuth.getInstance().signOut();
    }

    private SharedPreferences users() {
        return context().getSharedPreferences("Users", Context.MODE_PRIVATE);
    }

    @Test
    public void signInSavesPhoneAndIdAndOpensProfile() {
        // A successful sign-in stores the typed phone as "Tel" and the auth user's uid as "id",
        // then opens the profile.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.main_telefon)).setText("0501112233");
        a.findViewById(R.id.main_daxilol).performClick();

        assertEquals("0501112233", users().getString("Tel", null));
        assertEquals(FirebaseAuth.getInstance().getCurrentUser().getUid(), users().getString("id", null));
        assertEquals(ProfileActivity.class, nextActivity(a));
    }

    @Test
    public void emptyPhoneIsRefusedAndSignedInUserGoesStraightOn() {
        // With the phone field empty, only a toast appears: no id is stored and nothing is
        // started.
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        a.findViewById(R.id.main_daxilol).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast() != null);
        assertNull(users().getString("id", null));
        assertNull(nextActivity(a));

        // Once a user is signed in, a fresh sign-in screen goes straight to the profile and
        // finishes itself.
        FirebaseAuth.getInstance().signInWithPhoneNumber("0501112233");
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(ProfileActivity.class, nextActivity(again));
        assertTrue(again.isFinishing());
    }

    private ProfileActivity profile() {
        // commit writes synchronously, so the profile screen sees id and Tel when setup runs.
        users().edit().putString("id", "u1").putString("Tel", "0501112233").commit();
        return Robolectric.buildActivity(ProfileActivity.class).setup().get();
    }

    @Test
    public void profileWritesUserAndOpensAccessCheck() {
        // The typed name "Ali Veli" is stored as "ALI VELI". Department and position come from the
        // two radio groups, and a new user starts with status "false" while "Icaze" is set to
        // "var" locally.
        ProfileActivity a = profile();
        ((EditText) a.findViewById(R.id.profiladsoyad)).setText("Ali Veli");
        a.findViewById(R.id.radio_rut).performClick();
        a.findViewById(R.id.vezife_rut_mudiri).performClick();
        a.findViewById(R.id.giriset).performClick();
        idle();

        assertEquals("ALI VELI", read("Users/u1/adsoyad"));
        assertEquals("Rut Şöbəsi", read("Users/u1/sobe"));
        assertEquals("Rut müdiri", read("Users/u1/vezife"));
        assertEquals("false", read("Users/u1/tesdiqkodu"));
        assertEquals("var", users().getString("Icaze", null));
        // Nothing is started right away; only after the clock moves 4000 ms does the access check
        // open.
        assertNull(nextActivity(a));
        idleFor(4000);
        assertEquals(GirisYoxlama.class, nextActivity(a));
    }

    @Test
    public void profileWithoutPositionIsRefused() {
        ProfileActivity a = profile();
        ((EditText) a.findViewById(R.id.profiladsoyad)).setText("Ali Veli");
        a.findViewById(R.id.radio_reklam).performClick();
        a.findViewById(R.id.giriset).performClick();
        idle();

        assertEquals("Melumatlari tam doldurun...", ShadowToast.getTextOfLatestToast());
        assertNull(read("Users"));
        assertNull(users().getString("Icaze", null));
    }

    @Test
    public void exitSignsOutAndReturnsToSignIn() {
        FirebaseAuth.getInstance().signInWithPhoneNumber("0501112233");
        ProfileActivity a = profile();
        // The exit image signs the user out and goes back to the sign-in screen.
        a.findViewById(R.id.imageView2).performClick();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals(MainActivity.class, nextActivity(a));
    }

    /**
     * Stores u1 with the given status, then sets the "id" preference that the access check uses to
     * look up the record.
     */
    private void storeUser(String tesdiq) {
        FirebaseDatabase.getInstance().getReference("Users").child("u1")
                .setValue(new Users("ALI VELI", "0501112233", "Reklam Şöbəsi", "Mercendaizer", "M1", tesdiq, "u1"));
        idle();
        users().edit().putString("id", "u1").commit();
    }

    /** Opens the access check and runs it until it shows its answer; the ping runs on its own thread. */
    private static GirisYoxlama check() throws InterruptedException {
        GirisYoxlama a = Robolectric.buildActivity(GirisYoxlama.class).setup().get();
        TextView answer = a.findViewById(R.id.text_giristesdiqleme);
        // A single idle can finish before the ping thread does. Each pass therefore advances the
        // clock 1000 ms and retries until the answer text starts with "Giris icazeniz".
        waitFor(() -> {
            idleFor(1000);
            return answer.getText().toString().startsWith("Giris icazeniz");
        });
        return a;
    }

    @Test
    public void approvedUserIsLetInAndProfileStored() throws Exception {
        // Approval opens the home screen and copies the record's fields into the preferences, with
        // "tesdiqkodu" becoming "Tesdiq".
        storeUser("true");
        GirisYoxlama a = check();

        assertEquals(MainActivityUmumisehfe.class, nextActivity(a));
        assertEquals("true", users().getString("Tesdiq", null));
        assertEquals("ALI VELI", users().getString("adsoyad", null));
        assertEquals("Reklam Şöbəsi", users().getString("sobe", null));
        assertEquals("Mercendaizer", users().getString("vezife", null));
        assertEquals("0501112233", users().getString("telefon", null));
        assertEquals("M1", users().getString("temsilcikodu", null));
    }

    @Test
    public void userNotApprovedIsBlocked() throws Exception {
        // Without approval the screen stays, shows "Giris icazeniz yoxdur" and writes no "Tesdiq"
        // key.
        storeUser("false");
        GirisYoxlama a = check();

        assertNull(nextActivity(a));
        assertTrue(((TextView) a.findViewById(R.id.text_giristesdiqleme)).getText().toString().startsWith("Giris icazeniz yoxdur"));
        assertFalse(users().contains("Tesdiq"));
    }

    @Test
    public void offlineTheStoredApprovalDecides() throws Exception {
        // With the ping failing, the stored "Tesdiq" decides rather than the database's "false":
        // "true" lets the user in, and "false" blocks them.
        System.setProperty("rootmanager.pinghost", "nohost.invalid");
        storeUser("false");
        users().edit().putString("Tesdiq", "true").commit();
        GirisYoxlama a = check();
        assertEquals(MainActivityUmumisehfe.class, nextActivity(a));

        users().edit().putString("Tesdiq", "false").commit();
        GirisYoxlama b = check();
        assertNull(nextActivity(b));
        assertTrue(((TextView) b.findViewById(R.id.text_giristesdiqleme)).getText().toString().startsWith("Giris icazeniz yoxdur"));
    }
}
