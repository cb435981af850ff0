/*
 * Only hands out Builders: the private constructor keeps ImagePicker from being created, and each
 * factory call returns a new Builder holding the given context.
 */
package org.greenrobot.imagepicker.builder

import android.content.Context

/**
 * Entry point of the image picker: ImagePicker.with(context) from Kotlin,
 * ImagePicker.Companion.create(context) or .builder(context) from Java; all three give a Builder.
 */
class ImagePicker private constructor() {

    class Builder(context: Context) : ImagePickerBaseBuilder(context)

    companion object {
        @JvmStatic
        fun with(context: Context): Builder = Builder(context)

        fun create(context: Context): Builder = Builder(context)

        fun builder(context: Context): Builder = Builder(context)
    }
}
