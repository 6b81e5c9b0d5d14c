/*
 * Builds the Payload of a UniversalRequest, whose setters accept request messages of seven types,
 * such as ad requests and diagnostic event requests. universalRequestPayload makes a new builder,
 * runs the block against the DSL that wraps it, and builds the result. Each argument is an already
 * built message, such as the result of adDataRefreshRequest, so the inner message is built first
 * and then passed in here.
 */
package gateway.v1

class UniversalRequestPayloadDsl private constructor(
    private val _builder: UniversalRequestOuterClass.UniversalRequest.Payload.Builder,
) {
    companion object {
        @JvmName("-create")
        internal fun _create(
            builder: UniversalRequestOuterClass.UniversalRequest.Payload.Builder,
        ): UniversalRequestPayloadDsl = UniversalRequestPayloadDsl(builder)
    }

    /**
     * Accepts the finished message from a function such as adDataRefreshRequest; this setter
     * cannot take a block or a builder.
     */
    fun setAdDataRefreshRequest(
        value: AdDataRefreshRequestOuterClass.AdDataRefreshRequest,
    ) {
        _builder.setAdDataRefreshRequest(value)
    }

    fun setInitializationCompletedEventRequest(
        value: InitializationCompletedEventRequestOuterClass.InitializationCompletedEventRequest,
    ) {
        _builder.setInitializationCompletedEventRequest(value)
    }

    fun setOperativeEventRequest(
        value: OperativeEventRequestOuterClass.OperativeEventRequest,
    ) {
        _builder.setOperativeEventRequest(value)
    }

    fun setAdRequest(
        value: AdRequestOuterClass.AdRequest,
    ) {
        _builder.setAdRequest(value)
    }

    fun setPrivacyUpdateRequest(
        value: PrivacyUpdateRequestOuterClass.PrivacyUpdateRequest,
    ) {
        _builder.setPrivacyUpdateRequest(value)
    }

    /**
     * The initialization and initialization-completed requests are separate types and go through
     * separate setters.
     */
    fun setInitializationRequest(
        value: InitializationRequestOuterClass.InitializationRequest,
    ) {
        _builder.setInitializationRequest(value)
    }

    fun setDiagnosticEventRequest(
        value: DiagnosticEventRequestOuterClass.DiagnosticEventRequest,
    ) {
        _builder.setDiagnosticEventRequest(value)
    }

    /**
     * If the block set nothing, the built payload carries no request message.
     */
    @JvmName("-build")
    fun _build(): UniversalRequestOuterClass.UniversalRequest.Payload = _builder.build()
}

fun universalRequestPayload(block: UniversalRequestPayloadDsl.() -> Unit): UniversalRequestOuterClass.UniversalRequest.Payload =
    UniversalRequestPayloadDsl._create(UniversalRequestOuterClass.UniversalRequest.Payload.newBuilder()).apply { block() }._build()
