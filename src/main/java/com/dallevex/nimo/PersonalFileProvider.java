/*
 * FileProvider subclass that adds no behaviour of its own.
 */
package com.dallevex.nimo;

import androidx.core.content.FileProvider;

public class PersonalFileProvider extends FileProvider {

}
