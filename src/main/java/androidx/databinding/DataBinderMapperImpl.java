/*
 * Stand-in for the app-wide androidx.databinding.DataBinderMapperImpl that the data-binding
 * compiler of the Android Gradle plugin generates; this build runs no such compiler. It joins the
 * app module's mapper, which names the mappers of the library modules, and the mappers of the
 * feature modules, which the app module's mapper doesn't name.
 */
package androidx.databinding;

/** The mapper that DataBindingUtil asks: the app module's mapper and all it depends on. */
public class DataBinderMapperImpl extends MergedDataBinderMapper {

    DataBinderMapperImpl() {
        addMapper(new com.dallevex.nimo.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.account.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.live_impl.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.living_room.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.mine.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.payments.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.personal_base.DataBinderMapperImpl());
    }
}
