/*
 * Empty interface that GuideModelImpl implements; it declares no members.
 */
package com.dallevex.nimo.repository.guard

interface IGuideModel {

}
