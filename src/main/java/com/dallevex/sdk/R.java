package com.dallevex.sdk;

public final class R {
    private R() {}

    public static final class string{
        private string() {}
        public static final int app_name = 2131820835;
    }

    public static final class raw {
        private raw() {}
        public static final int dome = 2131755012;
        public static final int omx_hevc_config = 2131755026;
        public static final int per_pixel_fragment_shader = 2131755027;
        public static final int per_pixel_fragment_shader_bitmap = 2131755028;
        public static final int per_pixel_vertex_shader = 2131755029;
        public static final int quad2d = 2131755030;
        public static final int sphere = 2131755031;
    }
}
