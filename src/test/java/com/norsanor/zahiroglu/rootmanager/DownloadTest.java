/*
 * Drives the download chooser of the home screen for the route and advertising departments and
 * checks what lands in the SQLite tables and in the progress dialogs. Each step reopens the home
 * screen to get a fresh chooser, taps one of its three buttons, waits for every progress dialog to
 * offer OK, then counts rows. The data comes from the shared sheet server, and the last test
 * rewrites its data file and restores it afterwards.
 */
package com.norsanor.zahiroglu.rootmanager;

import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.context;
import static com.norsanor.zahiroglu.rootmanager.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/** The route and advertising downloads fill their tables from the sheet server. */
@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    @Before
    public void setUp() throws Exception {
        AppTestSupport.startServer();
    }

    static int count(String table) {
        // COUNT(*) returns one row even for an empty table, so moveToFirst always lands and an
        // empty table gives 0.
        Cursor c = new SQLiteHelper(context()).getReadableDatabase().rawQuery("SELECT COUNT(*) FROM " + table, null);
        c.moveToFirst();
        int n = c.getInt(0);
        c.close();
        return n;
    }

    private static boolean shown(Dialog d, int id) {
        return d.findViewById(id).getVisibility() == View.VISIBLE;
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /** Taps a button of the latest dialog and returns the progress dialogs that it opens, once each offers OK. */
    static List<Dialog> download(int button, int dialogs) throws InterruptedException {
        // Dialogs shown before the tap are skipped, so only those opened by this button are
        // returned.
        int before = ShadowDialog.getShownDialogs().size();
        ShadowDialog.getLatestDialog().findViewById(button).performClick();
        List<Dialog> shownDialogs = ShadowDialog.getShownDialogs();
        List<Dialog> progress = shownDialogs.subList(before, shownDialogs.size());
        // The number of progress dialogs depends on department and button, for example one for a
        // route download and two for the advertising general download.
        assertEquals(dialogs, progress.size());
        for (Dialog d : progress) {
            // Waiting for OK to show lets the background download and its main-thread callbacks
            // finish before the tables are counted.
            waitFor(() -> shown(d, R.id.downloadbutton));
        }
        return progress;
    }

    @Test
    public void routeDownloadsFillCustomersAndTasks() throws Exception {
        HomeTest.home("Rut Şöbəsi", "Rut manageri").findViewById(R.id.imageButton_umumisehfe).performClick();
        Dialog umumi = download(R.id.dialog_yuklem_umumibaza, 1).get(0);
        // The sample data yields five general customers, shown in the dialog as 5/5 together with
        // the first check mark and the heading colour.
        assertEquals(5, count(SQLiteHelper.TABLE_NAME));
        assertEquals("5/5", text(umumi, R.id.download_umumibaza));
        assertEquals(true, shown(umumi, R.id.download_image1));
        assertEquals(context().getResources().getColor(R.color.dialogbasliq), ((TextView) umumi.findViewById(R.id.download_umumibaza)).getCurrentTextColor());
        umumi.findViewById(R.id.downloadbutton).performClick();
        assertFalse(umumi.isShowing());

        HomeTest.home("Rut Şöbəsi", "Rut manageri").findViewById(R.id.imageButton_umumisehfe).performClick();
        Dialog rut = download(R.id.dialog_yuklem_rutbaza, 1).get(0);
        assertEquals(3, count(SQLiteHelper.TABLE_NAME_TAPSIRIQ));
        assertEquals("3/3", text(rut, R.id.download_rutbaza));
        assertEquals(true, shown(rut, R.id.download_image2));

        HomeTest.home("Rut Şöbəsi", "Rut manageri").findViewById(R.id.imageButton_umumisehfe).performClick();
        // The all button refills both tables in one dialog; the counts stay 5 and 3 rather than
        // doubling, so earlier rows are replaced.
        Dialog both = download(R.id.dialog_yuklem_hamisi, 1).get(0);
        assertEquals(5, count(SQLiteHelper.TABLE_NAME));
        assertEquals(3, count(SQLiteHelper.TABLE_NAME_TAPSIRIQ));
        assertEquals("5/5", text(both, R.id.download_umumibaza));
        assertEquals("3/3", text(both, R.id.download_rutbaza));
        assertEquals(true, shown(both, R.id.download_image1) && shown(both, R.id.download_image2));
    }

    @Test
    public void advertisingDownloadsFillRouteDaysSalesAndAll() throws Exception {
        HomeTest.home("Reklam Şöbəsi", "Supervaizer").findViewById(R.id.imageButton_umumisehfe).performClick();
        // Two dialogs: between them they fill the merc list with two rows and the advertising
        // customers with six.
        download(R.id.dialog_yuklem_umumibaza, 2);
        assertEquals(2, count(SQLiteHelper.TABLE_NAME_REKLAM_mercsiyahi));
        assertEquals(6, count(SQLiteHelper.TABLE_NAME_REKLAM));

        HomeTest.home("Reklam Şöbəsi", "Supervaizer").findViewById(R.id.imageButton_umumisehfe).performClick();
        download(R.id.dialog_yuklem_rutbaza, 1);
        assertEquals(6, count(SQLiteHelper.TABLE_NAME_REKLAM_SATIS));

        HomeTest.home("Reklam Şöbəsi", "Supervaizer").findViewById(R.id.imageButton_umumisehfe).performClick();
        // All opens three dialogs; the third is the sales one, showing 6/6.
        List<Dialog> all = download(R.id.dialog_yuklem_hamisi, 3);
        assertEquals(2, count(SQLiteHelper.TABLE_NAME_REKLAM_mercsiyahi));
        assertEquals(6, count(SQLiteHelper.TABLE_NAME_REKLAM));
        assertEquals(6, count(SQLiteHelper.TABLE_NAME_REKLAM_SATIS));
        assertEquals("6/6", text(all.get(2), R.id.download_rutbaza));
        assertEquals(true, shown(all.get(2), R.id.download_image2));
    }

    @Test
    public void headOfficeChoosesBetweenRouteAndAdvertising() throws Exception {
        HomeTest.home("Rut Şöbəsi", "Rut müdiri").findViewById(R.id.imageButton_umumisehfe).performClick();
        // A route head gets an extra choice first; download_reklam switches the chooser to the
        // advertising downloads, so rutbaza then fills sales.
        ShadowDialog.getLatestDialog().findViewById(R.id.download_reklam).performClick();
        download(R.id.dialog_yuklem_rutbaza, 1);
        assertEquals(6, count(SQLiteHelper.TABLE_NAME_REKLAM_SATIS));
    }

    @Test
    public void replyWithoutItsSheetSavesNothingAndStillOffersOk() throws Exception {
        File data = new File("target/sheets-test.json");
        byte[] saved = Files.readAllBytes(data.toPath());
        // Breaks two sheet replies: the Sheet3 key no longer appears, and tapsiriq becomes a
        // string with its data moved under old.
        String broken = new String(saved, StandardCharsets.UTF_8).replace("\"Sheet3\"", "\"Other\"")
                .replace("\"tapsiriq\":", "\"tapsiriq\": \"no sheet\", \"old\":");
        Files.write(data.toPath(), broken.getBytes(StandardCharsets.UTF_8));
        try {
            HomeTest.home("Reklam Şöbəsi", "Supervaizer").findViewById(R.id.imageButton_umumisehfe).performClick();
            List<Dialog> progress = download(R.id.dialog_yuklem_umumibaza, 2);
            // The broken reply leaves the merc table empty while the advertising customers still
            // load, and the first dialog shows no second check mark but still offers OK.
            assertEquals(0, count(SQLiteHelper.TABLE_NAME_REKLAM_mercsiyahi));
            assertEquals(6, count(SQLiteHelper.TABLE_NAME_REKLAM));
            assertFalse(shown(progress.get(0), R.id.download_image2));

            HomeTest.home("Rut Şöbəsi", "Rut manageri").findViewById(R.id.imageButton_umumisehfe).performClick();
            download(R.id.dialog_yuklem_hamisi, 1);
            // Both route tables stay empty after the all download.
            assertEquals(0, count(SQLiteHelper.TABLE_NAME));
            assertEquals(0, count(SQLiteHelper.TABLE_NAME_TAPSIRIQ));
        } finally {
            // Restored even on failure, since the file is shared by every test in the JVM.
            Files.write(data.toPath(), saved);
        }
    }
}
