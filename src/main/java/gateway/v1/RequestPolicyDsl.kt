/*
 * Builds a RequestPolicy that holds a retry policy and a timeout policy. requestPolicy creates the
 * builder, lets the block set either one or both, and builds the result.
 */
package gateway.v1

class RequestPolicyDsl private constructor(
    private val _builder: NativeConfigurationOuterClass.RequestPolicy.Builder,
) {
    companion object {
        @JvmName("-create")
        internal fun _create(
            builder: NativeConfigurationOuterClass.RequestPolicy.Builder,
        ): RequestPolicyDsl = RequestPolicyDsl(builder)
    }

    /**
     * The argument must already be a finished RequestRetryPolicy message, because the setter takes
     * the built type rather than a builder.
     */
    fun setRequestRetryPolicy(
        value: NativeConfigurationOuterClass.RequestRetryPolicy,
    ) {
        _builder.setRequestRetryPolicy(value)
    }

    fun setRequestTimeoutPolicy(
        value: NativeConfigurationOuterClass.RequestTimeoutPolicy,
    ) {
        _builder.setRequestTimeoutPolicy(value)
    }

    @JvmName("-build")
    fun _build(): NativeConfigurationOuterClass.RequestPolicy = _builder.build()
}

/**
 * Each call starts from an empty builder, so any policy the block does not set is left unset in
 * the result.
 */
fun requestPolicy(block: RequestPolicyDsl.() -> Unit): NativeConfigurationOuterClass.RequestPolicy =
    RequestPolicyDsl._create(NativeConfigurationOuterClass.RequestPolicy.newBuilder()).apply { block() }._build()
