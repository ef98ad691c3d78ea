// Stands for kotlin.ranges.IntProgression under its minified name: g is first, h is last.
package s3.s;

public class c {
    public final int g;
    public final int h;

    public c(int first, int last) {
        this.g = first;
        this.h = last;
    }
}
