/*
 * Builds a DiagnosticEventsConfiguration message. diagnosticEventsConfiguration wraps a new
 * builder, runs the caller's block so that its setters write into it, and then builds it.
 */
package gateway.v1

class DiagnosticEventsConfigurationDsl private constructor(
    private val _builder: NativeConfigurationOuterClass.DiagnosticEventsConfiguration.Builder,
) {
    companion object {
        @JvmName("-create")
        internal fun _create(
            builder: NativeConfigurationOuterClass.DiagnosticEventsConfiguration.Builder,
        ): DiagnosticEventsConfigurationDsl = DiagnosticEventsConfigurationDsl(builder)
    }

    /**
     * The enabled and upload flags are independent fields, and nothing here links one to the
     * other.
     */
    fun setEnabled(
        value: Boolean,
    ) {
        _builder.setEnabled(value)
    }

    fun setUploadEnabled(
        value: Boolean,
    ) {
        _builder.setUploadEnabled(value)
    }

    /**
     * Batch size and max queue size are forwarded unchecked, so zero, a negative number or a batch
     * larger than the queue all reach the message unchanged.
     */
    fun setBatchSize(
        value: Int,
    ) {
        _builder.setBatchSize(value)
    }

    fun setMaxQueueSize(
        value: Int,
    ) {
        _builder.setMaxQueueSize(value)
    }

    /**
     * The top-level function calls this only after the block has run.
     */
    @JvmName("-build")
    fun _build(): NativeConfigurationOuterClass.DiagnosticEventsConfiguration = _builder.build()
}

fun diagnosticEventsConfiguration(block: DiagnosticEventsConfigurationDsl.() -> Unit): NativeConfigurationOuterClass.DiagnosticEventsConfiguration =
    DiagnosticEventsConfigurationDsl._create(NativeConfigurationOuterClass.DiagnosticEventsConfiguration.newBuilder()).apply { block() }._build()
