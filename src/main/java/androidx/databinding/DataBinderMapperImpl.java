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
        // The app module's mapper and living_room's, then the app module's dependencies and the
        // feature modules.
        addMapper(new com.dallevex.nimo.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.living_room.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.accountimpl.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.component.buss_views.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.component.commons.ui.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.component.commons.vodplayer.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.component.rank.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.features.edit_video.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.gift.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.live_repository.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.live_view.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.login_repository.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.persional_api.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.personal_repository.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.personal_view.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.account.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.live_impl.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.mine.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.payments.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.personal_base.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.home.DataBinderMapperImpl());
        addMapper(new com.dallevex.nimo.personal_impl.DataBinderMapperImpl());
    }
}
