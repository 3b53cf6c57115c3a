package com.dallevex.nimo.gifteffect;

/**
 * Marker interface with no members; implementing it adds no methods.
 */
public interface IAwsAnimationInterface {
}
