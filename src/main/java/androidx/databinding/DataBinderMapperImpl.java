package androidx.databinding;

/**
 * The mapper that DataBindingUtil creates, which the data-binding compiler would generate: it
 * joins the app's mapper, and through it the library's base adapters.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.zalvadex.mobile.android.driver.DataBinderMapperImpl());
    }
}
