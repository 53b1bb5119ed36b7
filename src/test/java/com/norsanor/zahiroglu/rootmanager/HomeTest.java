/*
 * Checks the home screen MainActivityUmumisehfe: which menu buttons each department and position
 * sees, where each opens, that back does not leave, and how the start and stop buttons drive
 * MyService and the Location node. home stores a signed-in user with code M1 and builds the
 * activity through resume; fix feeds a GPS position to the location manager. Services started by
 * the activity are only recorded by Robolectric, so the tests build MyService themselves to see
 * what it writes.
 */
package com.norsanor.zahiroglu.rootmanager;

import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.context;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.idle;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.idleFor;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.nextActivity;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.read;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.view.KeyEvent;
import android.view.View;

import com.norsanor.zahiroglu.rootmanager.adminpanel.Admin_users;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Merc_GirisCixis.Activity_GIRISCIXIS_esas;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.Raklam_Musteri_Duzelisleri.Reklam_Musteri_Duzelisleri;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.Activity_Merc_siyahisi;
import com.norsanor.zahiroglu.rootmanager.reklamshobesi.fragment_mercsiyahi.EsasSegfe_mercDetail;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.RutYoxlama.Fragment_rutyoxlama.Activity_RutYoxlama;
import com.norsanor.zahiroglu.rootmanager.rutshobesi.UmumiMusteriler.Faragment_umumi.UmumiMusteri_esas;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Home menus, location on and off. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
        // Each test starts from an empty database with no listeners, so reads below see only its
        // own writes.
        AppTestSupport.clearDatabase();
    }

    static MainActivityUmumisehfe home(String sobe, String vezife) {
        AppTestSupport.signedIn(sobe, vezife, "M1");
        // setup() runs create, start and resume, so the menus are already laid out for the stored
        // role.
        return Robolectric.buildActivity(MainActivityUmumisehfe.class).setup().get();
    }

    private static boolean shown(MainActivityUmumisehfe a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void menuButtonsOpenTheirScreensAndBackIsSwallowed() {
        MainActivityUmumisehfe a = home("Rut Şöbəsi", "Rut müdiri");
        // ids and screens are matched by index: the i-th button must open the i-th screen.
        int[] ids = {R.id.menu_rut_umumimusteriler, R.id.menu_rut_rutyoxlama, R.id.menu_rut_useradmin,
                R.id.menu_merc_menimrutum, R.id.menu_merc_GirisCixis, R.id.menu_merc_mercsiyahisi, R.id.menu_merc_musteriduzelis};
        Class<?>[] screens = {UmumiMusteri_esas.class, Activity_RutYoxlama.class, Admin_users.class,
                EsasSegfe_mercDetail.class, Activity_GIRISCIXIS_esas.class, Activity_Merc_siyahisi.class, Reklam_Musteri_Duzelisleri.class};
        assertTrue(shown(a, R.id.menu_rut) && shown(a, R.id.menu_merc_ley));
        for (int i = 0; i < ids.length; i++) {
            assertTrue(shown(a, ids[i]));
            a.findViewById(ids[i]).performClick();
            // nextActivity consumes each intent, so every click is checked against its own start.
            assertEquals(screens[i], nextActivity(a));
        }
        // onKeyDown returns true for back, consuming it, and the activity does not finish.
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertTrue(!a.isFinishing());
    }

    @Test
    public void menusFollowDepartmentAndPosition() {
        // A merchandiser sees only the advertising menu, with its own route and entry-exit but no
        // customer edits or merc list.
        MainActivityUmumisehfe merc = home("Reklam Şöbəsi", "Mercendaizer");
        assertTrue(!shown(merc, R.id.menu_rut) && shown(merc, R.id.menu_merc_ley));
        assertTrue(shown(merc, R.id.menu_merc_menimrutum) && shown(merc, R.id.menu_merc_GirisCixis));
        assertTrue(!shown(merc, R.id.menu_merc_musteriduzelis) && !shown(merc, R.id.menu_merc_mercsiyahisi));

        MainActivityUmumisehfe sup = home("Reklam Şöbəsi", "Supervaizer");
        assertTrue(shown(sup, R.id.menu_merc_musteriduzelis) && shown(sup, R.id.menu_merc_mercsiyahisi) && shown(sup, R.id.menu_merc_GirisCixis));
        assertTrue(!shown(sup, R.id.menu_merc_menimrutum) && !shown(sup, R.id.menu_rut_useradmin));

        // A route manager sees the route menu but not user administration.
        MainActivityUmumisehfe manager = home("Rut Şöbəsi", "Rut manageri");
        assertTrue(shown(manager, R.id.menu_rut) && shown(manager, R.id.menu_rut_umumimusteriler) && shown(manager, R.id.menu_rut_rutyoxlama));
        assertTrue(!shown(manager, R.id.menu_rut_useradmin) && !shown(manager, R.id.menu_merc_musteriduzelis));
    }

    private static void fix(double lat, double lng) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        // simulateLocation hands the fix to the listeners registered on the shadow location
        // manager; idle then runs any posted delivery.
        shadowOf((LocationManager) context().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(l);
        idle();
    }

    @Test
    public void startSendsLocationAndStopMarksOffline() {
        Application app = (Application) context();
        // Granting the fine permission alone passes MyService's check, which accepts either fine
        // or coarse.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivityUmumisehfe a = home("Reklam Şöbəsi", "Mercendaizer");
        // Earlier starts are cleared so getNextStartedService returns the one from the start
        // button.
        shadowOf(app).clearStartedServices();
        a.findViewById(R.id.imageButton_umumisehfe_start).performClick();
        // Advancing the clock one second runs the work the tap posts, delayed or not.
        idleFor(1000);
        assertEquals("1", app.getSharedPreferences("Startstop", Context.MODE_PRIVATE).getString("startstop", null));
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(MyService.class.getName(), started.getComponent().getClassName());
        assertTrue(shown(a, R.id.imageButton_umumisehfe_stop) && shown(a, R.id.esassehfe_linearyenilebuttonlar));

        // The recorded intent is passed to a service built by hand, since Robolectric only records
        // started services.
        ServiceController<MyService> service = Robolectric.buildService(MyService.class, started).create().startCommand(0, 1);
        fix(40.4093, 49.8671);
        // Written under the stored code M1 as latitude,longitude.
        assertEquals("40.4093,49.8671", read("Location/M1/location"));
        assertEquals("M1", read("Location/M1/temsilci"));
        assertEquals("Online", read("Location/M1/status"));

        a.findViewById(R.id.imageButton_umumisehfe_stop).performClick();
        idleFor(1000);
        idle();
        assertEquals("0", app.getSharedPreferences("Startstop", Context.MODE_PRIVATE).getString("startstop", null));
        assertEquals(MyService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // Stop rewrites only the status to Offline; the last position stays.
        assertEquals("Offline", read("Location/M1/status"));
        assertEquals("40.4093,49.8671", read("Location/M1/location"));

        service.destroy();
        // After destroy the listener is removed, so this fix changes nothing.
        fix(41.0, 50.0);
        assertEquals("40.4093,49.8671", read("Location/M1/location"));

        AppTestSupport.signedIn("Reklam Şöbəsi", "Mercendaizer", "M2");
        // A service built after the code changes to M2 writes under M2 without touching M1.
        ServiceController<MyService> second = Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        fix(40.5, 49.9);
        second.destroy();
        AppTestSupport.signedIn("Rut Şöbəsi", "Rut manageri", "");
        // With an empty code this third service ignores the next fix, so neither node moves.
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        fix(42.0, 51.0);
        assertEquals("40.4093,49.8671", read("Location/M1/location"));
        assertEquals("40.5,49.9", read("Location/M2/location"));
        assertEquals("Offline", read("Location/M1/status"));
    }

    @Test
    public void withoutPermissionStartAsksAndServiceWritesNothing() {
        MainActivityUmumisehfe a = home("Reklam Şöbəsi", "Mercendaizer");
        a.findViewById(R.id.imageButton_umumisehfe_start).performClick();
        idleFor(1000);
        // Without permission the start does not record a started state.
        assertNull(context().getSharedPreferences("Startstop", Context.MODE_PRIVATE).getString("startstop", null));
        ShadowActivity.PermissionsRequest asked = shadowOf(a).getLastRequestedPermission();
        assertTrue(asked.requestedPermissions[0].equals(Manifest.permission.ACCESS_FINE_LOCATION));

        // A denial with "don't ask again": no new request, a prompt.
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        a.onRequestPermissionsResult(100, asked.requestedPermissions, denied);
        // getLastRequestedPermission still returning the same object is how the test tells that no
        // request was made.
        assertSame(asked, shadowOf(a).getLastRequestedPermission());
        assertEquals("Zehmet olmasa Konumu aktivlesdirin...", ShadowToast.getTextOfLatestToast());
        // A denial that may still be asked about asks again.
        shadowOf(context().getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        a.onRequestPermissionsResult(100, asked.requestedPermissions, denied);
        assertNotSame(asked, shadowOf(a).getLastRequestedPermission());

        // MyService checks the permission in onStartCommand and, without it, registers no
        // listener, so the fix writes nothing and Location stays absent.
        Robolectric.buildService(MyService.class).create().startCommand(0, 1);
        fix(40.4093, 49.8671);
        assertNull(read("Location"));
    }
}
