/*
 * Captures the full generic type, a nullable ArrayList of nullable PersonalAtFromH5BeanForSdk, for
 * Gson deserialization.
 */
package com.dallevex.nimo.mine.ui.personal.fragment

import com.google.gson.reflect.TypeToken
import com.dallevex.nimo.minebase.bean.PersonalAtFromH5BeanForSdk

class PersonalAtFromH5ListTypeToken : TypeToken<java.util.ArrayList<PersonalAtFromH5BeanForSdk?>?>() {}
