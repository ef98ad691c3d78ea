// Stands for kotlinx.coroutines.Job under its minified name; it holds the real one.
package k3.a;

import kotlinx.coroutines.Job;

public final class e1 {
    public final Job job;

    public e1(Job job) {
        this.job = job;
    }
}
