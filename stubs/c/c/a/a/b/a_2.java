package c.c.a.a.b;

/**
 * Stand-in for the file picker's properties: a the selection mode (0 one, 1 several), b the
 * selection type (0 files, 1 folders), f the file extensions to list.
 */
public class a_2 {
    public int a = 0;
    public int b = 0;
    public String[] f;
}
