// Stand-in for the greenDAO-generated UserLoginEntityDao (com.greendao; generated code, not a library): the
// properties of the stored sign-in accounts and a query over them.
package com.greendao;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Queries over the stored sign-in accounts (db.UserLoginDbHelper keeps them):
 * {@code new UserLoginEntityDao.QueryBuilder<>(rows).where(Properties.Uid.eq(uid)).unique()}.
 */
public final class UserLoginEntityDao {

    private UserLoginEntityDao() {
    }

    /** The queried properties of an account. */
    public static final class Properties {

        public static final Property Uid = new Property("Uid");

        private Properties() {
        }
    }

    /** A property, read through the account's getter ("get" + name). */
    public static final class Property {

        private final String name;

        Property(String name) {
            this.name = name;
        }

        /** Matches the accounts whose property equals {@code value} (compared as text). */
        public WhereCondition eq(Object value) {
            return new WhereCondition(this, String.valueOf(value));
        }

        Object valueOf(Object row) {
            try {
                Method getter = row.getClass().getMethod("get" + name);
                return getter.invoke(row);
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException(row.getClass().getName() + " has no get" + name + "()", e);
            }
        }
    }

    /** A condition on one property. */
    public static final class WhereCondition {

        private final Property property;
        private final String value;

        WhereCondition(Property property, String value) {
            this.property = property;
            this.value = value;
        }

        boolean matches(Object row) {
            return Objects.equals(value, String.valueOf(property.valueOf(row)));
        }
    }

    /** A query over the given rows. */
    public static final class QueryBuilder<T> {

        private final List<T> rows;
        private final List<WhereCondition> conditions = new ArrayList<>();

        public QueryBuilder(List<T> rows) {
            this.rows = rows;
        }

        public QueryBuilder<T> where(WhereCondition condition) {
            conditions.add(condition);
            return this;
        }

        /** The matching row (the first, if several match), or null when none matches. */
        public T unique() {
            for (T row : rows) {
                if (conditions.stream().allMatch(c -> c.matches(row))) {
                    return row;
                }
            }
            return null;
        }
    }
}
