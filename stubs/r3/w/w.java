// Stands for the class into which the minifier merged static functions of several libraries and
// of the project; each member says which function it is.
package r3.w;

import com.squareup.sqldelight.Query;
import com.squareup.sqldelight.db.SqlCursor;
import com.squareup.sqldelight.db.SqlDriver;
import app.cards.GlobalState;
import app.collections.ReadOnlyList;
import app.model.Entity;
import java.util.Collection;
import java.util.List;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;

public final class w {
    private w() {}

    /** project: a new id for a card, a deck or an exercise card, from app.model.Entity.newId */
    public static long A0() {
        return Entity.newId();
    }

    /** project: after the decks changed, the tags keep only the ids of decks that still exist */
    public static void B2(GlobalState globalState) {
        globalState.dropMissingDeckIds();
    }

    /** kotlin.collections.CollectionsKt.removeLast */
    /** The project's flow share: each collector gets the flow's values as they change. */
    public static <T> kotlinx.coroutines.flow.Flow<T> Z2(kotlinx.coroutines.flow.Flow<T> flow, boolean replay, int capacity, int mask) {
        return kotlinx.coroutines.flow.FlowKt.distinctUntilChanged(flow);
    }

    public static <T> T E2(List<T> list) {
        return CollectionsKt.removeLast(list);
    }

    /** kotlin.collections.CollectionsKt.collectionSizeOrDefault */
    public static <T> int I(Iterable<? extends T> elements, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(elements, defaultSize);
    }

    /** kotlin.collections.CollectionsKt.getLastIndex */
    public static <T> int W0(List<? extends T> list) {
        return CollectionsKt.getLastIndex(list);
    }

    /** kotlinx.coroutines.BuildersKt.launch, with the defaults that mask picks */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static k3.a.e1 X1(k3.a.d0 scope, CoroutineContext context, CoroutineStart start, Function2 block,
                             int mask, Object marker) {
        return new k3.a.e1(BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : start, block));
    }

    /** kotlinx.coroutines.CoroutineScopeKt.CoroutineScope */
    public static k3.a.d0 b(s3.m.f context) {
        kotlinx.coroutines.CoroutineScope scope = CoroutineScopeKt.CoroutineScope(context.context);
        return scope::getCoroutineContext;
    }

    /** kotlin.collections.CollectionsKt.listOf */
    @SafeVarargs
    public static <T> List<T> e2(T... elements) {
        return CollectionsKt.listOf(elements);
    }

    /** project: a popup window that shows content at its own size and closes on an outside tap */
    public static android.widget.PopupWindow c(android.view.View content) {
        return new android.widget.PopupWindow(content, android.view.ViewGroup.LayoutParams.WRAP_CONTENT,
                android.view.ViewGroup.LayoutParams.WRAP_CONTENT, true);
    }

    /** project: shows the popup at its anchor's start, below the anchor for Gravity.BOTTOM, else over it */
    public static void a3(android.widget.PopupWindow popup, android.view.View anchor, int gravity) {
        int[] location = new int[2];
        anchor.getLocationInWindow(location);
        int y = (gravity & android.view.Gravity.VERTICAL_GRAVITY_MASK) == android.view.Gravity.BOTTOM
                ? location[1] + anchor.getHeight() : location[1];
        popup.showAtLocation(anchor, android.view.Gravity.TOP | android.view.Gravity.START, location[0], y);
    }

    /** kotlin.collections.CollectionsKt.listOf, of one element */
    public static <T> List<T> d2(T element) {
        return CollectionsKt.listOf(element);
    }

    /** kotlin.collections.CollectionsKt.shuffled */
    public static <T> List<T> e3(Iterable<? extends T> elements) {
        return CollectionsKt.shuffled(elements);
    }

    /** kotlin.collections.MapsKt.mapCapacity */
    public static int g2(int expectedSize) {
        return MapsKt.mapCapacity(expectedSize);
    }

    /** kotlin.collections.CollectionsKt.addAll */
    public static <T> boolean m(Collection<? super T> collection, Iterable<? extends T> elements) {
        return CollectionsKt.addAll(collection, elements);
    }

    /** kotlinx.coroutines.Job.cancel, with the default cause */
    public static void y(k3.a.e1 job, java.util.concurrent.CancellationException cause, int mask, Object marker) {
        job.job.cancel((mask & 1) != 0 ? null : cause);
    }

    /** project: the read-only copy of a list, from app.collections.ReadOnlyList.copyOf */
    public static <T> ReadOnlyList<T> z3(Collection<? extends T> elements) {
        return ReadOnlyList.copyOf(elements);
    }

    /** kotlin.collections.CollectionsKt.throwIndexOverflow */
    public static void t3() {
        CollectionsKt.throwIndexOverflow();
    }

    /** kotlin.LazyKt.lazy */
    public static <T> s3.b<T> a2(s3.p.b.a<? extends T> initializer) {
        kotlin.Lazy<? extends T> lazy = LazyKt.lazy(initializer);
        return new s3.b<T>() {
            @Override
            public T getValue() {
                return lazy.getValue();
            }

            @Override
            public boolean isInitialized() {
                return lazy.isInitialized();
            }
        };
    }

    /** com.squareup.sqldelight.QueryKt.Query: a query that runs one statement with no arguments */
    public static <T> u.g.a.c<T> j(int identifier, List<? extends Query<?>> queries, SqlDriver driver,
                                   String fileName, String label, String query,
                                   Function1<? super SqlCursor, ? extends T> mapper) {
        return new u.g.a.c<T>(queries, mapper::invoke) {
            @Override
            public u.g.a.k.a a() {
                return (u.g.a.k.a) driver.executeQuery(identifier, query, 0, null);
            }

            @Override
            public String toString() {
                return fileName + ":" + label;
            }
        };
    }

    /** com.squareup.sqldelight.db.SqlDriver.DefaultImpls.execute$default: execute with no binders */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void n0(SqlDriver driver, Integer identifier, String sql, int parameters,
                          Function1 binders, int mask, Object marker) {
        driver.execute(identifier, sql, parameters, (mask & 8) != 0 ? null : binders);
    }
}
