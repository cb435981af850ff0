package errors

/**
 * A failed server call: the HTTP status and message of a reply that was not 200, or neither when
 * the call never got a reply.
 */
class ErrorResponse(val code: Int? = null, val message: String? = null)
