/*
 * Two plain enum constants that carry no data of their own.
 */
package model

/** The gender picked on the first aging screen. */
enum class Gender {
    MALE,
    FEMALE,
}
