// Stands for kotlin.NoWhenBranchMatchedException under its minified name.
package s3;

public final class c extends kotlin.NoWhenBranchMatchedException {
}
