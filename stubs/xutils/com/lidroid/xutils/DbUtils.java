/*
 * Stand-in for the xUtils library's DbUtils, written from this tree's callers (common/PDBHelper)
 * only; not the library's code. It maps an entity's declared non-static fields onto one SQLite
 * table named after the class (dots become '_'), made on first use: the field "id" is the
 * INTEGER PRIMARY KEY AUTOINCREMENT column, int fields are INTEGER, the rest TEXT.
 * Values always go to SQLite as parameters.
 */
package com.lidroid.xutils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DbUtils {

    private static final String ID = "id";

    private final SQLiteDatabase database;
    private final Set<Class<?>> createdTables = new HashSet<>();

    private DbUtils(SQLiteDatabase database) {
        this.database = database;
    }

    public static DbUtils create(Context context, String dbName) {
        return new DbUtils(context.openOrCreateDatabase(dbName, Context.MODE_PRIVATE, null));
    }

    // 每条语句各自提交，这里只保留调用形式
    public DbUtils configAllowTransaction(boolean allowTransaction) {
        // The flag is ignored, so each statement commits on its own; in xUtils, enabling it wraps
        // write operations in a transaction.
        return this;
    }

    public DbUtils configDebug(boolean debug) {
        // Ignored here; xUtils uses this flag to log its SQL statements.
        return this;
    }

    public <T> T findFirst(Selector selector) throws DbException {
        List<T> list = query(selector.getEntityType(), selector.getWhere(), selector.getWhereArgs(), "1");
        return list.isEmpty() ? null : list.get(0);
    }

    public <T> List<T> findAll(Class<T> entityType) throws DbException {
        return query(entityType, null, null, null);
    }

    /** 插入一行，并把新的自增 id 写回实体的 id 字段 **/
    public boolean saveBindingId(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            long id = table(type).insert(tableName(type), null, values(entity));
            if (id == -1) {
                return false;
            }
            idField(type).set(entity, (int) id);
            return true;
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    /** 按 id 更新所有字段 **/
    public void update(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            table(type).update(tableName(type), values(entity), "\"" + ID + "\" = ?",
                    new String[]{String.valueOf(idField(type).get(entity))});
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    public void delete(Object entity) throws DbException {
        try {
            Class<?> type = entity.getClass();
            table(type).delete(tableName(type), "\"" + ID + "\" = ?",
                    new String[]{String.valueOf(idField(type).get(entity))});
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
    }

    @SuppressWarnings("unchecked")
    private <T> List<T> query(Class<?> type, String where, String[] whereArgs, String limit) throws DbException {
        List<T> result = new ArrayList<>();
        try (Cursor cursor = table(type).query(tableName(type), null, where, whereArgs, null, null, null, limit)) {
            while (cursor.moveToNext()) {
                Constructor<?> constructor = type.getDeclaredConstructor();
                constructor.setAccessible(true);
                Object entity = constructor.newInstance();
                for (Field field : fields(type)) {
                    int index = cursor.getColumnIndex(field.getName());
                    if (index >= 0 && !cursor.isNull(index)) {
                        field.set(entity, read(cursor, index, field.getType()));
                    }
                }
                result.add((T) entity);
            }
        } catch (RuntimeException | ReflectiveOperationException e) {
            throw new DbException(e);
        }
        return result;
    }

    // 第一次使用时建表
    private SQLiteDatabase table(Class<?> type) {
        if (!createdTables.contains(type)) {
            idField(type);
            StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS \"")
                    .append(tableName(type)).append("\" (\"").append(ID).append("\" INTEGER PRIMARY KEY AUTOINCREMENT");
            for (Field field : fields(type)) {
                if (!ID.equals(field.getName())) {
                    sql.append(", \"").append(field.getName()).append("\" ")
                            .append(isInteger(field.getType()) ? "INTEGER" : "TEXT");
                }
            }
            database.execSQL(sql.append(")").toString());
            createdTables.add(type);
        }
        return database;
    }

    private static String tableName(Class<?> type) {
        return type.getName().replace('.', '_');
    }

    private static List<Field> fields(Class<?> type) {
        List<Field> list = new ArrayList<>();
        for (Field field : type.getDeclaredFields()) {
            if (!Modifier.isStatic(field.getModifiers()) && !field.isSynthetic()) {
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }

    private static Field idField(Class<?> type) {
        for (Field field : fields(type)) {
            if (ID.equals(field.getName())) {
                return field;
            }
        }
        throw new IllegalArgumentException(type.getName() + " has no id field");
    }

    private static ContentValues values(Object entity) throws IllegalAccessException {
        ContentValues values = new ContentValues();
        for (Field field : fields(entity.getClass())) {
            String name = field.getName();
            if (ID.equals(name)) {
                continue;
            }
            Object value = field.get(entity);
            if (value == null) {
                values.putNull(name);
            } else if (isInteger(field.getType())) {
                values.put(name, ((Number) value).longValue());
            } else {
                values.put(name, value.toString());
            }
        }
        return values;
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == Integer.class;
    }

    private static Object read(Cursor cursor, int index, Class<?> t) {
        // Any field that is not int or Integer is read back as a String, so a long or boolean
        // field fails in field.set and surfaces as DbException; xUtils converts those types.
        return isInteger(t) ? (Object) cursor.getInt(index) : cursor.getString(index);
    }
}
