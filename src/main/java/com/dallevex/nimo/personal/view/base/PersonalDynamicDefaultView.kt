package com.dallevex.nimo.personal.view.base

import android.content.Context
import android.view.View

/**
 * Item view for feed types without a layout of their own; it shows nothing.
 */
class PersonalDynamicDefaultView(context: Context) : View(context)
