// Stands for com.squareup.sqldelight.TransacterImpl under its minified name: H0 is notifyQueries.
package u.g.a;

import com.squareup.sqldelight.TransacterImpl;
import com.squareup.sqldelight.db.SqlDriver;

public abstract class g extends TransacterImpl implements f {
    public g(SqlDriver driver) {
        super(driver);
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    public final void H0(int identifier, s3.p.b.a queryList) {
        notifyQueries(identifier, queryList);
    }
}
