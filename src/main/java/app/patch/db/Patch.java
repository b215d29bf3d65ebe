/*
 * Holds one patches row as public fields, set one by one after the no-arg constructor or read from
 * a PatchTable record; the three Boolean flags start as false.
 */
package app.patch.db;

import app.patches.table.PatchTable;

import java.util.Objects;

public class Patch {
    public String patchId;
    public String name;
    public String author;
    public String description;
    public String patchVersion;
    /**
     * Boxed Boolean so that a NULL column can be kept as null and written back as NULL by the
     * adapters.
     */
    public Boolean globalVersion = false;
    public Boolean japanVersion = false;
    public String dokkanApkVersion;
    public String dokkanAssetVersion;
    public String dokkanDbVersion;
    public Boolean selected = false;

    public Patch ()
    {

    }

    /**
     * patchId is required: requireNonNull throws NullPointerException if table.patchId() returns
     * null.
     */
    public Patch(PatchTable table) {
        this.patchId = Objects.requireNonNull(table.patchId());
        int o;
        // An offset of 0 is taken as an absent field and gives null; otherwise the string is read
        // at that offset plus table.position.
        this.name = ((o = table.getFieldOffset(6)) != 0 ? table.getString(o + table.position) : null);
        this.author = ((o = table.getFieldOffset(8)) != 0 ? table.getString(o + table.position) : null);
        this.description = ((o = table.getFieldOffset(10)) != 0 ? table.getString(o + table.position) : null);
        this.patchVersion = ((o = table.getFieldOffset(12)) != 0 ? table.getString(o + table.position) : null);
        // Field 14 is a vector of region codes; its length is read on every pass
        for(int i = 0; i < (((o = table.getFieldOffset(14)) != 0 ? table.buffer.getInt(table.buffer.getInt(o + table.position) + o + table.position) : 0)); i++) {
            // Codes other than "jp" and "glb" change nothing, and a record listing both sets both
            // flags.
            if (Objects.equals(table.regions(i), "jp")) {
                this.japanVersion = true;
            } else if (Objects.equals(table.regions(i), "glb")) {
                this.globalVersion = true;
            }
        }
        this.dokkanApkVersion = ((o = table.getFieldOffset(16)) != 0 ? table.getString(o + table.position) : null);
        this.dokkanAssetVersion = ((o = table.getFieldOffset(18)) != 0 ? table.getString(o + table.position) : null);
        this.dokkanDbVersion = ((o = table.getFieldOffset(20)) != 0 ? table.getString(o + table.position) : null);

    }
}
