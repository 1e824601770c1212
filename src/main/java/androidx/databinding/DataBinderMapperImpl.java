package androidx.databinding;

/**
 * The app-level mapper DataBindingUtil asks: this app's mapper and the library mappers it names.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.pelsalio.moyuapp.DataBinderMapperImpl());
    }
}
