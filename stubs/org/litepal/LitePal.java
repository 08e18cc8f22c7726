// Stand-in for the LitePal ORM: stores plain model objects in one SQLite file ("litepal.db"),
// one table per model class, columns taken from the class's own simple-typed fields.
package org.litepal;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LitePal {
    /**
     * Unlike LitePal, this stub reads no litepal.xml: the database name is fixed and a table is
     * created the first time its model class is used.
     */
    private static Context appContext;
    private static SQLiteDatabase db;
    private static final Set<String> createdTables = new HashSet<>();

    /** Keeps the application context; a new context replaces the open database. */
    public static synchronized void initialize(Context context) {
        Context app = context.getApplicationContext();
        appContext = app != null ? app : context;
        if (db != null && db.isOpen()) db.close();
        db = null;
        createdTables.clear();
    }

    public static synchronized <T> List<T> findAll(Class<T> modelClass) {
        List<T> result = new ArrayList<>();
        Cursor c = open(modelClass).query(table(modelClass), null, null, null, null, null, "id ASC");
        try {
            Constructor<T> ctor = modelClass.getDeclaredConstructor();
            ctor.setAccessible(true);
            while (c.moveToNext()) {
                T model = ctor.newInstance();
                for (Field f : columns(modelClass)) read(c, f, model);
                result.add(model);
            }
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        } finally {
            c.close();
        }
        return result;
    }

    public static synchronized int update(Class<?> modelClass, ContentValues values, long id) {
        return open(modelClass).update(table(modelClass), values, "id = ?", new String[]{String.valueOf(id)});
    }

    /** Used by LitePalSupport.save(): inserts the model as a new row and writes the row id back. */
    public static synchronized boolean insert(Object model) {
        Class<?> cls = model.getClass();
        ContentValues values = new ContentValues();
        Field idField = null;
        try {
            for (Field f : columns(cls)) {
                if (isId(f)) { idField = f; continue; }
                Object v = f.get(model);
                String name = f.getName();
                if (v == null) values.putNull(name);
                else if (v instanceof Boolean) values.put(name, (Boolean) v ? 1 : 0);
                else if (v instanceof Float || v instanceof Double) values.put(name, ((Number) v).doubleValue());
                else if (v instanceof Number) values.put(name, ((Number) v).longValue());
                else values.put(name, (String) v);
            }
            long rowId = open(cls).insert(table(cls), null, values);
            if (rowId == -1) return false;
            if (idField != null) {
                Class<?> t = idField.getType();
                idField.set(model, t == int.class || t == Integer.class ? (Object) (int) rowId : (Object) rowId);
            }
            return true;
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static String table(Class<?> cls) {
        return cls.getSimpleName().toLowerCase(Locale.ROOT);
    }

    private static boolean isId(Field f) {
        Class<?> t = f.getType();
        return f.getName().equalsIgnoreCase("id")
                && (t == long.class || t == Long.class || t == int.class || t == Integer.class);
    }

    /** Declared, non-static, non-transient fields of supported types (the id field included). */
    private static List<Field> columns(Class<?> cls) {
        List<Field> out = new ArrayList<>();
        for (Field f : cls.getDeclaredFields()) {
            int m = f.getModifiers();
            if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic() || sqlType(f) == null) continue;
            if (f.getName().equalsIgnoreCase("id") && !isId(f)) continue;
            f.setAccessible(true);
            out.add(f);
        }
        return out;
    }

    /**
     * Fields of any other type, such as java.util.Date, get no column and are skipped when saving
     * and loading here, while LitePal maps such types too.
     */
    private static String sqlType(Field f) {
        Class<?> t = f.getType();
        if (t == String.class) return "TEXT";
        if (t == int.class || t == Integer.class || t == long.class || t == Long.class
                || t == boolean.class || t == Boolean.class) return "INTEGER";
        if (t == float.class || t == Float.class || t == double.class || t == Double.class) return "REAL";
        return null;
    }

    /** Opens the database if needed and creates the model's table on first use. */
    private static SQLiteDatabase open(Class<?> cls) {
        if (appContext == null) throw new IllegalStateException("LitePal.initialize(context) was not called");
        if (db == null || !db.isOpen()) {
            db = appContext.openOrCreateDatabase("litepal.db", Context.MODE_PRIVATE, null);
            createdTables.clear();
        }
        String table = table(cls);
        if (createdTables.add(table)) {
            // An existing table is never altered here, so a field added to a model later gets no
            // column; LitePal upgrades the schema when the version in litepal.xml rises.
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"").append(table)
                    .append("\" (id INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field f : columns(cls)) {
                if (!isId(f)) sql.append(", \"").append(f.getName()).append("\" ").append(sqlType(f));
            }
            db.execSQL(sql.append(')').toString());
        }
        return db;
    }

    private static void read(Cursor c, Field f, Object model) throws IllegalAccessException {
        int i = c.getColumnIndex(isId(f) ? "id" : f.getName());
        if (i < 0 || c.isNull(i)) return;
        Class<?> t = f.getType();
        if (t == String.class) f.set(model, c.getString(i));
        else if (t == int.class || t == Integer.class) f.set(model, c.getInt(i));
        else if (t == long.class || t == Long.class) f.set(model, c.getLong(i));
        else if (t == boolean.class || t == Boolean.class) f.set(model, c.getInt(i) != 0);
        else if (t == float.class || t == Float.class) f.set(model, c.getFloat(i));
        else f.set(model, c.getDouble(i));
    }
}
