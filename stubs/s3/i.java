// Stands for kotlin.Unit under its minified name.
package s3;

public final class i {
    public static final i a = new i();

    private i() {}
}
