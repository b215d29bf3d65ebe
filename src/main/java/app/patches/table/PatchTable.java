package app.patches.table;

import app.buffer.BufferTable;

public final class PatchTable extends BufferTable {
    // string at the given index of the vector stored in field slot 14
    public String regions(int row) {
        int __offset = this.getFieldOffset(14);
        if (__offset == 0) {
            return null;
        }
        int vectorPos = __offset + this.position;
        return this.getString(row * 4 + (this.buffer.getInt(vectorPos) + vectorPos + 4));
    }

    public String patchId() {
        int __offset = this.getFieldOffset(4);
        return __offset != 0 ? this.getString(__offset + this.position) : null;
    }
}
