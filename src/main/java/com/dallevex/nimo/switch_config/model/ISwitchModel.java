package com.dallevex.nimo.switch_config.model;

import io.reactivex.Observable;

public interface ISwitchModel {
    /**
     * Raw Observable type, so subscribers receive untyped items and must cast them.
     */
    Observable getSwitchConfig2();
}
