/*
 * Groups four empty nested interfaces under one name; none declares constants or methods here.
 */
package com.dallevex.wrapper.cloudmix;

public interface CloudMixConstants {
    interface CloudMixTaskKey {
    }

    interface NodeType
    {
    }

    /**
     * 混流类型
     */
    interface MixType
    {
    }

    interface MixInputType
    {
    }

    interface TextProperty {
    }
}
