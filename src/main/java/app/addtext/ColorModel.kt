package app.addtext

/** One text colour swatch: a colour resource and whether it is the chosen one. */
data class ColorModel(val colorResId: Int, var isSelected: Boolean)
