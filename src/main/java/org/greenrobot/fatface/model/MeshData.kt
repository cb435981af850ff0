/*
 * Holds a grid width, a grid height and a flat float array, and compares and hashes by value.
 * @Keep stops code shrinking from removing or renaming the class.
 */
package org.greenrobot.fatface.model

import androidx.annotation.Keep

@Keep
data class MeshData(
    val width: Int,
    val height: Int,
    val arr: FloatArray
) {
    // Compares the array by content instead of by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MeshData

        if (width != other.width) return false
        if (height != other.height) return false
        if (!arr.contentEquals(other.arr)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = width
        result = 31 * result + height
        // contentHashCode matches the contentEquals check, so equal meshes give equal hashes; the
        // 31 multiplier mixes in width, then height, then the array.
        result = 31 * result + arr.contentHashCode()
        return result
    }
}
