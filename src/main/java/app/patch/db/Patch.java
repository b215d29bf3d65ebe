package app.patch.db;

import app.patches.table.PatchTable;

import java.util.Objects;

/**
 * Row of the `patches` table. The three flags start false here, but they are set to null when read
 * from a NULL column.
 */
public class Patch {
    public String patchId;
    public String name;
    public String author;
    public String description;
    public String patchVersion;
    public Boolean globalVersion = false;
    public Boolean japanVersion = false;
    public String dokkanApkVersion;
    public String dokkanAssetVersion;
    public String dokkanDbVersion;
    public Boolean selected = false;

    public Patch ()
    {

    }

    public Patch(PatchTable jsonPatch) {
        // Throws NullPointerException when the source has no patch id, because patchId is the NOT
        // NULL key.
        this.patchId = Objects.requireNonNull(jsonPatch.patchId());
        int o;
        // A zero offset means the field is absent, which leaves the string null.
        this.name = ((o = jsonPatch.getFieldOffset(6)) != 0 ? jsonPatch.getString((int) o + jsonPatch.position) : null);
        this.author = ((o = jsonPatch.getFieldOffset(8)) != 0 ? jsonPatch.getString((int) o + jsonPatch.position) : null);
        this.description = ((o = jsonPatch.getFieldOffset(10)) != 0 ? jsonPatch.getString((int) o + jsonPatch.position) : null);
        this.patchVersion = ((o = jsonPatch.getFieldOffset(12)) != 0 ? jsonPatch.getString((int) o + jsonPatch.position) : null);
        // Field 14 is a vector of region codes; its length is read on every pass
        for(int i = 0; i < (((o = jsonPatch.getFieldOffset(14)) != 0 ? jsonPatch.buffer.getInt(jsonPatch.buffer.getInt(o + jsonPatch.position) + o + jsonPatch.position) : 0)); i++) {
            // Only "jp" and "glb" set a flag; other codes are ignored, and repeated codes are
            // harmless.
            if (Objects.equals(jsonPatch.regions(i), "jp")) {
                this.japanVersion = true;
            } else if (Objects.equals(jsonPatch.regions(i), "glb")) {
                this.globalVersion = true;
            }
        }
        this.dokkanApkVersion = ((o = jsonPatch.getFieldOffset(16)) != 0 ? jsonPatch.getString((int) o + jsonPatch.position) : null);
        this.dokkanAssetVersion = ((o = jsonPatch.getFieldOffset(18)) != 0 ? jsonPatch.getString((int) o + jsonPatch.position) : null);
        this.dokkanDbVersion = ((o = jsonPatch.getFieldOffset(20)) != 0 ? jsonPatch.getString((int) o + jsonPatch.position) : null);

    }
}
