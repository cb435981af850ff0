/*
 * Four constants, each carrying the lowercase string sent as the category query value. Each string
 * is its constant's name in lower case.
 */
package model

/**
 * The age group picked on the second aging screen, one per gender. [category] is the name the aging
 * server files its models under (`v1/models?category=`).
 */
enum class AgeGroup(val category: String) {
    YOUNG_MALE("young_male"),
    YOUNG_FEMALE("young_female"),
    OLD_MALE("old_male"),
    OLD_FEMALE("old_female"),
}
