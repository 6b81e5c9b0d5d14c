/*
 * Builds an AllowedPii message by running a block on a wrapper around a new builder and then
 * returning the built result.
 */
package gateway.v1

class AllowedPiiDsl private constructor(
    private val _builder: AllowedPiiOuterClass.AllowedPii.Builder,
) {
    companion object {
        @JvmName("-create")
        internal fun _create(
            builder: AllowedPiiOuterClass.AllowedPii.Builder,
        ): AllowedPiiDsl = AllowedPiiDsl(builder)
    }

    /**
     * Both properties read and write the builder directly, so the block can read back a flag it
     * set earlier, before build runs.
     */
    var email: Boolean
        get() = _builder.getEmail()
        set(value) {
            _builder.setEmail(value)
        }

    var location: Boolean
        get() = _builder.getLocation()
        set(value) {
            _builder.setLocation(value)
        }

    @JvmName("-build")
    fun _build(): AllowedPiiOuterClass.AllowedPii = _builder.build()
}

fun allowedPii(block: AllowedPiiDsl.() -> Unit): AllowedPiiOuterClass.AllowedPii =
    AllowedPiiDsl._create(AllowedPiiOuterClass.AllowedPii.newBuilder()).apply { block() }._build()
