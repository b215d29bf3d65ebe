package c.b.a.a;

import java.util.List;

/**
 * Stand-in for the attribution presenter's entry: a library's name, copyright notices, licence
 * names and website; entries sort by name, ignoring case.
 */
public class b_2 implements Comparable<b_2> {
    public final String name;
    public final List<String> copyrights;
    public final List<String> licenses;
    public final String website;

    public b_2(String name, List<String> copyrights, List<String> licenses, String website, Object extra) {
        this.name = name;
        this.copyrights = copyrights;
        this.licenses = licenses;
        this.website = website;
    }

    @Override
    public int compareTo(b_2 other) {
        return this.name.compareToIgnoreCase(other.name);
    }
}
