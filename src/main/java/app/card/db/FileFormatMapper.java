package app.card.db;

import app.db.model.FileFormatDb;
import kotlin.jvm.functions.Function21;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import org.apache.commons.csv.QuoteMode;

public final class FileFormatMapper extends Lambda implements Function21 {
    public static final FileFormatMapper INSTANCE = new FileFormatMapper();

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, Object obj11, Object obj12, Object obj13, Object obj14, Object obj15, Object obj16, Object obj17, Object obj18, Object obj19, Object obj20, Object obj21) {
        long id = ((Number) obj).longValue();
        String name = (String) obj2;
        String extension = (String) obj3;
        String delimiter = (String) obj4;
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(extension, "extension");
        Intrinsics.checkNotNullParameter(delimiter, "delimiter");
        return new FileFormatDb(id, name, extension, delimiter, ((Boolean) obj5).booleanValue(), (String) obj6, (QuoteMode) obj7, (String) obj8, (String) obj9, ((Boolean) obj10).booleanValue(), ((Boolean) obj11).booleanValue(), ((Boolean) obj12).booleanValue(), (String) obj13, (String) obj14, ((Boolean) obj15).booleanValue(), (String) obj16, ((Boolean) obj17).booleanValue(), ((Boolean) obj18).booleanValue(), ((Boolean) obj19).booleanValue(), (String) obj20, ((Boolean) obj21).booleanValue());
    }

    public FileFormatMapper() {
        super(21);
    }
}
