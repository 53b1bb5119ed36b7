/*
 * Gives the Robolectric tests one shared sheet server and a set of helpers. startServer runs
 * stubs/sheetserver/SheetServer.java as a child JVM over a copy of the sample data and publishes
 * its address through system properties; it must run before any download. The other helpers store
 * a signed-in user, reset the database, drive the main looper and read back values and shown text.
 */
package com.norsanor.zahiroglu.rootmanager;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReset;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/**
 * Shared by the tests: starts the sheet server of stubs/ once per JVM on a free localhost port and
 * points the app's settings at it, and offers small waits and lookups.
 */
public final class AppTestSupport {
    private AppTestSupport() {
    }

    /** Starts the sheet server over a fresh copy of the sample data, once per JVM. */
    public static synchronized void startServer() throws Exception {
        // Set on every call, so each test's setup restores it even when the server is already up.
        System.setProperty("rootmanager.pinghost", "localhost");
        // The URL property doubles as the once-per-JVM flag: once it is set, later calls only
        // return.
        if (System.getProperty("rootmanager.waurl") != null) {
            return;
        }
        File data = new File("target/sheets-test.json");
        // Tests read and rewrite this copy, as DownloadTest does, while the sample file stays
        // untouched.
        Files.copy(new File("stubs/sheetserver/sheets.json").toPath(), data.toPath(), StandardCopyOption.REPLACE_EXISTING);
        int port;
        // Port 0 lets the system choose a free port; the socket is closed at once so the server
        // can bind it.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        // The java launcher runs a single source file directly; stderr is merged into stdout so
        // the first line read below also shows a startup error.
        Process p = new ProcessBuilder(java, "stubs/sheetserver/SheetServer.java", String.valueOf(port), data.getPath())
                .redirectErrorStream(true).start();
        // Kills the server when the test JVM exits.
        Runtime.getRuntime().addShutdownHook(new Thread(p::destroy));
        BufferedReader out = new BufferedReader(new InputStreamReader(p.getInputStream()));
        // Blocks until the server prints its first line; anything but a line containing listening,
        // or an early exit, fails the start.
        String line = out.readLine();
        if (line == null || !line.contains("listening")) {
            throw new IllegalStateException("sheet server did not start: " + line);
        }
        // The trailing ? lets the sheet readers append action=sheet&name=umumi and the like
        // directly as the query.
        System.setProperty("rootmanager.waurl", "http://127.0.0.1:" + port + "/?");
    }

    public static Context context() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a signed-in, approved user as GirisYoxlama leaves it. */
    public static void signedIn(String sobe, String vezife, String temsilcikodu) {
        SharedPreferences.Editor e = context().getSharedPreferences("Users", Context.MODE_PRIVATE).edit();
        // commit writes at once, so an activity built right after sees the values.
        e.putString("id", "u1").putString("Tel", "0501112233").putString("adsoyad", "TEST USER")
                .putString("sobe", sobe).putString("vezife", vezife).putString("temsilcikodu", temsilcikodu)
                .putString("Tesdiq", "true").commit();
    }

    public static void clearDatabase() {
        DatabaseReset.reset();
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void idleFor(long millis) {
        // Advances the looper clock, so posts delayed by up to millis also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Runs the main looper until the condition holds, for background work such as AsyncTasks. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // A twenty-second limit keeps a stuck download from hanging the run.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met in time");
            }
            Thread.sleep(20);
            // Idling each round runs the callbacks that background work posts back to the main
            // thread.
            idle();
        }
    }

    /** The activity class that a started the last, or null. */
    public static Class<?> nextActivity(Activity a) {
        // getNextStartedActivity removes the intent it returns, so each call yields the next
        // unseen start.
        Intent i = shadowOf(a).getNextStartedActivity();
        if (i == null) {
            return null;
        }
        try {
            return Class.forName(i.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The plain value at a path of the database stand-in. */
    public static Object read(String path) {
        AtomicReference<Object> value = new AtomicReference<>();
        FirebaseDatabase.getInstance().getReference(path).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                value.set(dataSnapshot.getValue());
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {
            }
        });
        // idle delivers the queued single read; if no value arrived, as for an empty path, the
        // result is null.
        idle();
        return value.get();
    }

    /** All the text that the visible views under root show, one line per view. */
    public static String shownText(View root) {
        StringBuilder sb = new StringBuilder();
        collect(root, sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView) {
            TextView t = (TextView) v;
            // An empty text falls back to the hint, so empty input fields still show their prompt.
            CharSequence s = t.getText().length() > 0 ? t.getText() : t.getHint();
            if (s != null && s.length() > 0) {
                sb.append(s).append('\n');
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), sb);
            }
        }
    }
}
