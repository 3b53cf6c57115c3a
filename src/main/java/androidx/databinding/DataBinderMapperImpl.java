/*
 * Stand-in for the app-wide androidx.databinding.DataBinderMapperImpl that the data-binding
 * compiler of the Android Gradle plugin generates; this build runs no such compiler. It joins the
 * app module's mapper, which names the mappers of the other modules.
 */
package androidx.databinding;

/** The mapper that DataBindingUtil asks: the app module's mapper and all it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dallevex.nimo.DataBinderMapperImpl());
    }
}
