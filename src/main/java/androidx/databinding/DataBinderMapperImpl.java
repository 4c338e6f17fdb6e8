/*
 * Lookup from layout ids to binding classes; the app's mapper is added in the constructor, so it
 * is in place before any layout is inflated.
 */
package androidx.databinding;

/**
 * The app's mapper, as the data binding compiler would generate it: DataBindingUtil asks it, and
 * it hands on to the app's LayoutBinderMapper and the mappers that one depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.norrerex.dailyprayer.main.LayoutBinderMapper());
    }
}
