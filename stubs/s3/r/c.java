// Stands for kotlin.random.Random under its minified name: b_3 is Random.Default.
package s3.r;

public final class c {
    public static final c b_3 = new c(kotlin.random.Random.Default);

    public final kotlin.random.Random random;

    private c(kotlin.random.Random random) {
        this.random = random;
    }

    /** nextBoolean */
    public boolean b() {
        return random.nextBoolean();
    }
}
