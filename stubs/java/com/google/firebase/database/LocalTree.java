// Stand-in for the Firebase Realtime Database engine (the SDK is not served): one in-process tree
// of maps shared by the whole process. Objects are turned into plain tree values on write and back
// into objects on read with Jackson; listeners are called on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.MapperFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.json.JsonMapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** The tree, its listeners and the object mapping. Every method holds {@link #LOCK}. */
final class LocalTree {

    static final Object LOCK = new Object();

    /**
     * Objects map by their public getters (getX, and isX for booleans), public setters and public
     * fields. Keys follow Jackson's default naming: the run of capitals at the start of the name
     * after get/set/is is lower-cased (getGirisvxt and setGirisvxt -> "girisvxt", getTemsilciKodu ->
     * "temsilciKodu"); getters and setters of one property always give the same key.
     */
    static final ObjectMapper MAPPER = JsonMapper.builder()
            .disable(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES)
            .disable(SerializationFeature.FAIL_ON_EMPTY_BEANS)
            .disable(MapperFeature.INFER_PROPERTY_MUTATORS)
            .disable(MapperFeature.ALLOW_FINAL_FIELDS_AS_MUTATORS)
            .disable(MapperFeature.USE_GETTERS_AS_SETTERS)
            .serializationInclusion(JsonInclude.Include.NON_NULL)
            .visibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.PUBLIC_ONLY)
            .visibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.PUBLIC_ONLY)
            .visibility(PropertyAccessor.SETTER, JsonAutoDetect.Visibility.PUBLIC_ONLY)
            .visibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.PUBLIC_ONLY)
            .build();

    /** Root value: null (empty database) or a Map<String, Object> of plain values. */
    private static Object root;

    static final List<Registration> registrations = new ArrayList<>();

    private LocalTree() {
    }

    static final class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    // ---- paths -------------------------------------------------------------------------------

    /** Splits "a/b//c/" into [a, b, c]. */
    static List<String> parsePath(String path) {
        List<String> out = new ArrayList<>();
        if (path == null) {
            return out;
        }
        for (String part : path.split("/")) {
            if (!part.isEmpty()) {
                out.add(part);
            }
        }
        return out;
    }

    static List<String> join(List<String> base, String relative) {
        List<String> out = new ArrayList<>(base);
        out.addAll(parsePath(relative));
        return Collections.unmodifiableList(out);
    }

    /** True when one path is a prefix of the other (same path, ancestor or descendant). */
    static boolean related(List<String> a, List<String> b) {
        int n = Math.min(a.size(), b.size());
        return a.subList(0, n).equals(b.subList(0, n));
    }

    // ---- plain values ------------------------------------------------------------------------

    /**
     * Converts what the app writes to a tree value: String, Boolean, Long (whole numbers), Double,
     * Map (no null values, never empty) or null (nothing); other objects go through their getters
     * and public fields.
     */
    @SuppressWarnings("unchecked")
    static Object toPlain(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Double || value instanceof Float || value instanceof java.math.BigDecimal) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        if (value instanceof Map) {
            Map<String, Object> out = new HashMap<>();
            for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                Object v = toPlain(e.getValue());
                if (v != null) {
                    out.put(String.valueOf(e.getKey()), v);
                }
            }
            return out.isEmpty() ? null : out;
        }
        return toPlain(MAPPER.convertValue(value, Map.class));
    }

    /** Reads a tree value as the given class (POJO by setters and public fields, or a simple type). */
    @SuppressWarnings("unchecked")
    static <T> T fromPlain(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        if (type.isInstance(value)) {
            return (T) sortedCopy(value);
        }
        return MAPPER.convertValue(value, type);
    }

    /** Deep copy whose maps keep Firebase key order (integer-like keys first, then the others). */
    @SuppressWarnings("unchecked")
    static Object sortedCopy(Object value) {
        if (!(value instanceof Map)) {
            return value;
        }
        Map<String, Object> map = (Map<String, Object>) value;
        List<String> keys = new ArrayList<>(map.keySet());
        Collections.sort(keys, KEY_ORDER);
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, sortedCopy(map.get(k)));
        }
        return out;
    }

    static final Comparator<String> KEY_ORDER = new Comparator<String>() {
        @Override
        public int compare(String a, String b) {
            Integer ia = intKey(a);
            Integer ib = intKey(b);
            if (ia != null && ib != null) {
                return ia.compareTo(ib);
            }
            if (ia != null) {
                return -1;
            }
            if (ib != null) {
                return 1;
            }
            return a.compareTo(b);
        }
    };

    private static Integer intKey(String key) {
        if (!key.matches("-?(0|[1-9][0-9]{0,9})") || key.equals("-0")) {
            return null;
        }
        long v = Long.parseLong(key);
        return v >= Integer.MIN_VALUE && v <= Integer.MAX_VALUE ? (int) v : null;
    }

    /** Firebase value order: null, false, true, numbers, strings, maps. */
    static int compareValues(Object a, Object b) {
        int ra = rank(a);
        int rb = rank(b);
        if (ra != rb) {
            return Integer.compare(ra, rb);
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof String) {
            return ((String) a).compareTo((String) b);
        }
        return 0;
    }

    private static int rank(Object v) {
        if (v == null) {
            return 0;
        }
        if (v instanceof Boolean) {
            return (Boolean) v ? 2 : 1;
        }
        if (v instanceof Number) {
            return 3;
        }
        if (v instanceof String) {
            return 4;
        }
        return 5;
    }

    // ---- tree access -------------------------------------------------------------------------

    /** The live value at a path inside a value (null when absent). */
    static Object valueAt(Object node, List<String> path) {
        for (String key : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    /** Replaces the value at path[i..] below node; returns the new node (null when empty). */
    @SuppressWarnings("unchecked")
    private static Object setBelow(Object node, List<String> path, int i, Object value) {
        if (i == path.size()) {
            return value;
        }
        if (!(node instanceof Map) && value == null) {
            return node; // nothing to remove below a leaf or an absent node
        }
        Map<String, Object> map = node instanceof Map ? (Map<String, Object>) node : new HashMap<String, Object>();
        String key = path.get(i);
        Object child = setBelow(map.get(key), path, i + 1, value);
        if (child == null) {
            map.remove(key);
        } else {
            map.put(key, child);
        }
        return map.isEmpty() ? null : map;
    }

    /** The value a query sees now: a key-ordered copy, filtered and ordered by the query. */
    @SuppressWarnings("unchecked")
    static Object queryValue(Query query) {
        Object value = sortedCopy(valueAt(root, query.path));
        if (query.orderByChild == null || !(value instanceof Map)) {
            return value;
        }
        final Map<String, Object> all = (Map<String, Object>) value;
        final List<String> child = query.orderByChild;
        List<String> keys = new ArrayList<>();
        for (Map.Entry<String, Object> e : all.entrySet()) {
            if (!query.hasEqualTo || compareValues(valueAt(e.getValue(), child), query.equalTo) == 0) {
                keys.add(e.getKey());
            }
        }
        Collections.sort(keys, new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int c = compareValues(valueAt(all.get(a), child), valueAt(all.get(b), child));
                return c != 0 ? c : KEY_ORDER.compare(a, b);
            }
        });
        if (keys.isEmpty()) {
            return null;
        }
        Map<String, Object> out = new LinkedHashMap<>();
        for (String k : keys) {
            out.put(k, all.get(k));
        }
        return out;
    }

    static DataSnapshot snapshot(Query query) {
        synchronized (LOCK) {
            List<String> path = query.path;
            return new DataSnapshot(path.isEmpty() ? null : path.get(path.size() - 1), queryValue(query));
        }
    }

    // ---- writes and listeners ----------------------------------------------------------------

    /**
     * Applies the changes (absolute path -> plain value, null removes) in order, then notifies every
     * listener whose path is the same as, above or below a changed path and whose view of the data
     * changed.
     */
    static void write(Map<List<String>, Object> changes) {
        synchronized (LOCK) {
            List<Registration> touched = new ArrayList<>();
            List<Object> before = new ArrayList<>();
            for (Registration r : registrations) {
                for (List<String> p : changes.keySet()) {
                    if (related(r.query.path, p)) {
                        touched.add(r);
                        before.add(queryValue(r.query));
                        break;
                    }
                }
            }
            for (Map.Entry<List<String>, Object> e : changes.entrySet()) {
                root = setBelow(root, e.getKey(), 0, e.getValue());
            }
            for (int i = 0; i < touched.size(); i++) {
                Object after = queryValue(touched.get(i).query);
                if (!sameOrdered(before.get(i), after)) {
                    post(touched.get(i).listener, snapshot(touched.get(i).query));
                }
            }
        }
    }

    /** Equal values with the same child order at every level. */
    private static boolean sameOrdered(Object a, Object b) {
        if (a instanceof Map && b instanceof Map) {
            Map<?, ?> ma = (Map<?, ?>) a;
            Map<?, ?> mb = (Map<?, ?>) b;
            if (!new ArrayList<Object>(ma.keySet()).equals(new ArrayList<Object>(mb.keySet()))) {
                return false;
            }
            for (Object k : ma.keySet()) {
                if (!sameOrdered(ma.get(k), mb.get(k))) {
                    return false;
                }
            }
            return true;
        }
        return a == null ? b == null : a.equals(b);
    }

    /** Registers a lasting listener and delivers the current data to it. */
    static void listen(Query query, ValueEventListener listener) {
        synchronized (LOCK) {
            registrations.add(new Registration(query, listener));
            post(listener, snapshot(query));
        }
    }

    /** Drops the lasting registrations of this listener at the query's location. */
    static void unlisten(Query query, ValueEventListener listener) {
        synchronized (LOCK) {
            for (int i = registrations.size() - 1; i >= 0; i--) {
                Registration r = registrations.get(i);
                if (r.listener == listener && r.query.path.equals(query.path)) {
                    registrations.remove(i);
                }
            }
        }
    }

    /** Empties the tree and drops every listener, so each test starts from a new database. */
    static void reset() {
        synchronized (LOCK) {
            root = null;
            registrations.clear();
        }
    }

    /** Delivers the current data once. */
    static void listenOnce(Query query, ValueEventListener listener) {
        synchronized (LOCK) {
            post(listener, snapshot(query));
        }
    }

    private static void post(final ValueEventListener listener, final DataSnapshot snapshot) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onDataChange(snapshot);
            }
        });
    }
}
