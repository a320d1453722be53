// Stand-in for ActiveAndroid (com.activeandroid, not served): how a model class maps to its table.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.alibaba.fastjson.JSON;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * The table of a {@link Model} class: named like the class, with the row id "Id" and one column
 * per instance field (not static or transient) of the class and its superclasses below Model,
 * named like the field. Texts and numbers are stored as such, other values as JSON text. A field
 * named "id" (in any case) is not stored, as that column name is the row id's.
 */
public final class TableInfo {

    public static final String ID = "Id";

    private final Class<? extends Model> type;
    private final List<Field> fields = new ArrayList<>();

    TableInfo(Class<? extends Model> type) {
        this.type = type;
        for (Class<?> c = type; c != Model.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                int modifiers = field.getModifiers();
                // Every instance field is stored whether or not it carries @Column, unlike
                // ActiveAndroid, which maps only fields annotated with @Column.
                if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                        && !field.getName().equalsIgnoreCase(ID)) {
                    field.setAccessible(true);
                    fields.add(field);
                }
            }
        }
    }

    public String getName() {
        return type.getSimpleName();
    }

    String createSql() {
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS ").append(getName())
                .append(" (").append(ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : fields) {
            sql.append(", ").append(columnDefinition(field));
        }
        return sql.append(")").toString();
    }

    List<Field> getFields() {
        return fields;
    }

    static String columnDefinition(Field field) {
        Class<?> t = field.getType();
        String sqlType;
        if (t == String.class) {
            sqlType = "TEXT";
        } else if (t == float.class || t == double.class || t == Float.class || t == Double.class) {
            sqlType = "REAL";
        } else if (isInteger(t)) {
            sqlType = "INTEGER";
        } else {
            sqlType = "TEXT";
        }
        return field.getName() + " " + sqlType;
    }

    private static boolean isInteger(Class<?> t) {
        return t == int.class || t == long.class || t == short.class || t == byte.class || t == boolean.class
                || t == Integer.class || t == Long.class || t == Short.class || t == Byte.class || t == Boolean.class;
    }

    ContentValues toValues(Model model) {
        ContentValues values = new ContentValues();
        try {
            for (Field field : fields) {
                Object value = field.get(model);
                // The column is always the field's own name, and a name given in @Column is
                // ignored, unlike ActiveAndroid, which uses that name when it is not empty.
                String column = field.getName();
                if (value == null) {
                    values.putNull(column);
                } else if (value instanceof String) {
                    values.put(column, (String) value);
                } else if (value instanceof Boolean) {
                    values.put(column, (Boolean) value ? 1 : 0);
                } else if (value instanceof Double || value instanceof Float) {
                    values.put(column, ((Number) value).doubleValue());
                } else if (isInteger(value.getClass())) {
                    values.put(column, ((Number) value).longValue());
                } else {
                    values.put(column, JSON.toJSONString(value));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return values;
    }

    /** A new record of the class filled from the cursor's current row. */
    @SuppressWarnings("unchecked")
    public <T extends Model> T load(Cursor cursor) {
        try {
            java.lang.reflect.Constructor<? extends Model> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            Model model = constructor.newInstance();
            model.setId(cursor.getLong(cursor.getColumnIndexOrThrow(ID)));
            for (Field field : fields) {
                int index = cursor.getColumnIndex(field.getName());
                if (index < 0 || cursor.isNull(index)) {
                    continue;
                }
                field.set(model, read(cursor, index, field));
            }
            return (T) model;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot load " + type.getName(), e);
        }
    }

    private static Object read(Cursor cursor, int index, Field field) {
        Class<?> t = field.getType();
        if (t == String.class) {
            return cursor.getString(index);
        } else if (t == int.class || t == Integer.class) {
            return cursor.getInt(index);
        } else if (t == long.class || t == Long.class) {
            return cursor.getLong(index);
        } else if (t == short.class || t == Short.class) {
            return cursor.getShort(index);
        } else if (t == byte.class || t == Byte.class) {
            return (byte) cursor.getInt(index);
        } else if (t == boolean.class || t == Boolean.class) {
            return cursor.getInt(index) != 0;
        } else if (t == float.class || t == Float.class) {
            return cursor.getFloat(index);
        } else if (t == double.class || t == Double.class) {
            return cursor.getDouble(index);
        }
        return JSON.parseObject(cursor.getString(index), field.getGenericType());
    }
}
