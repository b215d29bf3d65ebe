package app.patches.table;

import app.buffer.c_2;

public final class PatchTable extends c_2 {
    // string at the given index of the vector stored in field slot 14
    public String getString2(int row) {
        int __offset = this.a(14);
        if (__offset == 0) {
            return null;
        }
        int vectorPos = __offset + this.c;
        return this.b(row * 4 + (this.d.getInt(vectorPos) + vectorPos + 4));
    }

    public String getName() {
        int __offset = this.a(4);
        return __offset != 0 ? this.b(__offset + this.c) : null;
    }
}
