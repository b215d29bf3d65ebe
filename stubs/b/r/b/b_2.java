/*
 * Reads foreign keys and indices as the library's schema check does, and like it skips comparing
 * indices when either side could not read them; only the column comparison differs.
 */
package b.r.b;

import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;

/**
 * Stand-in for a table's schema in the schema check: its columns, foreign keys and indices. Two
 * are equal when all of them match; indices count only when both sides could read them.
 */
public class b_2 {
    public final String name;
    public final Map<String, a_2> columns;
    public final Set<b_3> foreignKeys;
    public final Set<d> indices;

    public b_2(String name, Map<String, a_2> columns, Set<b_3> foreignKeys, Set<d> indices) {
        this.name = name;
        this.columns = columns;
        this.foreignKeys = foreignKeys;
        this.indices = indices;
    }

    /** The rows of PRAGMA foreign_key_list, ordered by key id and then by sequence. */
    public static List<c_2> a(Cursor cursor) {
        final int idIndex = cursor.getColumnIndex("id");
        final int seqIndex = cursor.getColumnIndex("seq");
        final int fromIndex = cursor.getColumnIndex("from");
        final int toIndex = cursor.getColumnIndex("to");
        final List<c_2> result = new ArrayList<>();
        while (cursor.moveToNext()) {
            result.add(new c_2(cursor.getInt(idIndex), cursor.getInt(seqIndex),
                    cursor.getString(fromIndex), cursor.getString(toIndex)));
        }
        result.sort((x, y) -> x.a != y.a ? Integer.compare(x.a, y.a) : Integer.compare(x.b, y.b));
        return result;
    }

    /** The named index with its key columns in order, or null when PRAGMA index_xinfo can't say. */
    public static d a(b.t.a.a.b_2 db, String name, boolean unique) {
        final Cursor cursor = db.b("PRAGMA index_xinfo(`" + name + "`)");
        try {
            final int seqnoIndex = cursor.getColumnIndex("seqno");
            final int cidIndex = cursor.getColumnIndex("cid");
            final int nameIndex = cursor.getColumnIndex("name");
            if (seqnoIndex == -1 || cidIndex == -1 || nameIndex == -1) {
                return null;
            }
            final TreeMap<Integer, String> columns = new TreeMap<>();
            while (cursor.moveToNext()) {
                // a negative cid is the row id, which is no key column
                if (cursor.getInt(cidIndex) >= 0) {
                    columns.put(cursor.getInt(seqnoIndex), cursor.getString(nameIndex));
                }
            }
            return new d(name, unique, new ArrayList<>(columns.values()));
        } finally {
            cursor.close();
        }
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof b_2)) {
            return false;
        }
        b_2 other = (b_2) o;
        return Objects.equals(this.name, other.name) && Objects.equals(this.columns, other.columns)
                && Objects.equals(this.foreignKeys, other.foreignKeys)
                && (this.indices == null || other.indices == null || this.indices.equals(other.indices));
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.name, this.columns, this.foreignKeys);
    }

    @Override
    public String toString() {
        return "TableInfo{name='" + this.name + "', columns=" + this.columns + ", foreignKeys="
                + this.foreignKeys + ", indices=" + this.indices + '}';
    }

    /** A column: its name, declared type, NOT NULL and position in the primary key (0: none). */
    public static class a_2 {
        public final String name;
        public final String type;
        public final boolean notNull;
        public final int primaryKeyPosition;

        public a_2(String name, String type, boolean notNull, int primaryKeyPosition) {
            this.name = name;
            this.type = type;
            this.notNull = notNull;
            this.primaryKeyPosition = primaryKeyPosition;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof a_2)) {
                return false;
            }
            a_2 other = (a_2) o;
            // Types match here when their declared text is equal ignoring case, whereas the
            // library compares the type affinity SQLite derives from that text, so INT and INTEGER
            // differ here but match there.
            return this.name.equals(other.name) && this.notNull == other.notNull
                    && this.primaryKeyPosition == other.primaryKeyPosition && this.type.equalsIgnoreCase(other.type);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.name, this.notNull, this.primaryKeyPosition);
        }

        @Override
        public String toString() {
            return "Column{name='" + this.name + "', type='" + this.type + "', notNull=" + this.notNull
                    + ", primaryKeyPosition=" + this.primaryKeyPosition + '}';
        }
    }

    /** A foreign key: the table it refers to, its actions and its columns on both sides. */
    public static class b_3 {
        public final String table;
        public final String onDelete;
        public final String onUpdate;
        public final List<String> columns;
        public final List<String> referencedColumns;

        public b_3(String table, String onDelete, String onUpdate, List<String> columns, List<String> referencedColumns) {
            this.table = table;
            this.onDelete = onDelete;
            this.onUpdate = onUpdate;
            this.columns = columns;
            this.referencedColumns = referencedColumns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof b_3)) {
                return false;
            }
            b_3 other = (b_3) o;
            return this.table.equals(other.table) && this.onDelete.equals(other.onDelete)
                    && this.onUpdate.equals(other.onUpdate) && this.columns.equals(other.columns)
                    && this.referencedColumns.equals(other.referencedColumns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.table, this.onDelete, this.onUpdate, this.columns, this.referencedColumns);
        }

        @Override
        public String toString() {
            return "ForeignKey{table='" + this.table + "', columns=" + this.columns + ", referencedColumns="
                    + this.referencedColumns + '}';
        }
    }

    /** One row of PRAGMA foreign_key_list: key id a, sequence b, column c, referenced column d. */
    public static class c_2 {
        public final int a;
        public final int b;
        public final String c;
        public final String d;

        public c_2(int id, int seq, String from, String to) {
            this.a = id;
            this.b = seq;
            this.c = from;
            this.d = to;
        }
    }

    /** An index: its name, whether it is unique, and its columns in order. */
    public static class d {
        public final String name;
        public final boolean unique;
        public final List<String> columns;

        public d(String name, boolean unique, List<String> columns) {
            this.name = name;
            this.unique = unique;
            this.columns = columns;
        }

        @Override
        public boolean equals(Object o) {
            if (!(o instanceof d)) {
                return false;
            }
            d other = (d) o;
            return this.name.equals(other.name) && this.unique == other.unique && this.columns.equals(other.columns);
        }

        @Override
        public int hashCode() {
            return Objects.hash(this.name, this.unique, this.columns);
        }

        @Override
        public String toString() {
            return "Index{name='" + this.name + "', unique=" + this.unique + ", columns=" + this.columns + '}';
        }
    }
}
