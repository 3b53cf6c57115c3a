/*
 * Declares a ViewModel for push settings that holds no state and adds no behavior.
 */
package com.dallevex.nimo.mine.ui.viewmodel

import androidx.lifecycle.ViewModel

class PushSettingViewModel : ViewModel() {
    
}
