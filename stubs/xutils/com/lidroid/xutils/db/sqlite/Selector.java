/*
 * Stand-in for the xUtils library's Selector, written from this tree's callers (common/PDBHelper)
 * only; not the library's code. One condition: where(column, op, value), the value passed to
 * SQLite as a parameter.
 */
package com.lidroid.xutils.db.sqlite;

public class Selector {

    private final Class<?> entityType;
    private String where;
    private String[] whereArgs;

    private Selector(Class<?> entityType) {
        this.entityType = entityType;
    }

    public static Selector from(Class<?> entityType) {
        return new Selector(entityType);
    }

    public Selector where(String columnName, String op, Object value) {
        // Any op gives IS NULL, even "!=", unlike the library.
        if (value == null) {
            // 调用方只用 "="，空值按 IS NULL 查
            where = "\"" + columnName + "\" IS NULL";
            whereArgs = null;
        } else {
            where = "\"" + columnName + "\" " + op + " ?";
            whereArgs = new String[]{String.valueOf(value)};
        }
        return this;
    }

    public Class<?> getEntityType() {
        return entityType;
    }

    public String getWhere() {
        return where;
    }

    public String[] getWhereArgs() {
        return whereArgs;
    }
}
