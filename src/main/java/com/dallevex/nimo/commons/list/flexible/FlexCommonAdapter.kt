package com.dallevex.nimo.commons.list.flexible

/**
 * 一行一个的adapter
 */
abstract class FlexCommonAdapter : BaseFlexibleAdapter()
